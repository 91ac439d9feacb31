/*
 * Builds the component tree for the account creation screen and wraps it in a form component that
 * hosts an AccountCreationForm. The static create method assembles, top to bottom, an optional
 * loyalty banner, a login button, separators, optional GDPR reasons and a new-account section,
 * then wraps the whole stack in a clickable, scrollable container. Children that views or
 * extensions must find later are registered in a shared ChildMap under string keys as the tree is
 * built, and the same keys are used by the static click helpers. The new-account section holds
 * either a native form with text inputs, an optional marketing toggle, a terms footnote and a
 * submit button, or a single account-creation button supplied through the social login states.
 */
package com.solletix.core.viewmodels.accounts;

import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;

import com.solletix.core.R;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.library.components.ChildMap;
import com.solletix.core.library.components.ComponentLayout;
import com.solletix.core.library.components.ComponentViewClass;
import com.solletix.core.library.components.ToggleComponent;
import com.solletix.core.library.components.specs.AbstractButtonComponent;
import com.solletix.core.library.components.specs.ButtonComponent;
import com.solletix.core.library.components.specs.Component;
import com.solletix.core.library.components.specs.LoaderButtonComponent;
import com.solletix.core.library.components.specs.LoyaltyBannerComponent;
import com.solletix.core.library.components.specs.ScrollComponent;
import com.solletix.core.library.components.specs.SeparatorComponent;
import com.solletix.core.library.components.specs.StackLayoutComponent;
import com.solletix.core.library.components.specs.TextComponent;
import com.solletix.core.library.components.specs.TextInputComponent;
import com.solletix.core.library.components.specs.TintingImageComponent;
import com.solletix.core.library.components.specs.composite.CardComponent;
import com.solletix.core.library.components.specs.composite.ClickableComponent;
import com.solletix.core.library.components.specs.composite.ViewIdComponentKt;
import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.library.forms.Form;
import com.solletix.core.library.forms.FormComponent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.library.util.F;
import com.solletix.core.models.accounts.CreateAccount;
import com.solletix.core.models.accounts.SsoMethod;
import com.solletix.core.ui.LoaderButton;
import com.solletix.core.ui.NestedScrollView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen component for creating an account, built only through create because the constructor is
 * private; it also picks up the social login button helpers from SocialLoginComponent.
 */
public class AccountCreationComponent
        extends FormComponent.FormComponentImpl<AccountCreationForm, ScrollComponent, NestedScrollView>
        implements SocialLoginComponent {
    /**
     * The child map key for the login button, used both for the default button and for an HS_LOGIN
     * social button, so loginButtonClicks listens to whichever one was built. The keys below carry
     * the class name as a prefix, which keeps them apart from field keys such as "email" stored in
     * the same map.
     */
    private static final String loginButtonId = "AccountCreationComponent::loginButtonId";
    /**
     * The child map key for the marketing toggle's label, passed to ToggleComponent.
     */
    private static final String marketingOptInLabelId = "AccountCreationComponent::marketingOptInLabelId";
    /**
     * The id of the clickable terms footnote stack, which termsAndConditionLinkClicks observes.
     */
    private static final String termsAndConditionsLabelId = "AccountCreationComponent::termsAndConditionsLabelId";

    /**
     * The child map key for the loyalty banner, which is set only when the banner is shown.
     */
    private static final String loyaltyBannerId = "AccountCreationComponent::loyaltyBannerId";

    private AccountCreationComponent(
            AccountCreationForm form,
            ChildMap childMap,
            ScrollComponent scrollComponent
    ) {
        // Hands the form, the filled child map and the scroll root to the form component base.
        super(form, childMap, scrollComponent);
    }

    /**
     * The callers supply everything the screen depends on: the form state for errors, the GDPR
     * reasons, the social button states, the submitting flag that drives the loader button, and a
     * bottom padding applied to the content stack. Each call builds a fresh ChildMap and component
     * tree.
     */
    public static AccountCreationComponent create(
            StoreConfiguration storeConfiguration,
            Resources resources,
            Form<CreateAccount>.State state,
            List<String> gdprDataCollectionReasons,
            List<SocialLoginViewModel.LoginButtonState> socialLoginButtonStates,
            boolean isSubmitting,
            boolean showLoyaltyBanner,
            int paddingBottom) {
        // The one ChildMap shared by every helper below, so all keyed children end up in the same
        // map that reaches the constructor.
        ChildMap childMap = new ChildMap();

        // The cast assumes this state was created for an AccountCreationForm; any other form type
        // fails here with a ClassCastException.
        AccountCreationForm form = (AccountCreationForm) state.getForm();

        // This stays null unless a social state with the HS_LOGIN id is found, and the default
        // button below relies on that.
        AbstractButtonComponent loginButtonComponent = null;
        // The loop does not break, so if several states carry the HS_LOGIN id, the last one wins.
        for (SocialLoginViewModel.LoginButtonState loginButtonSpec : socialLoginButtonStates) {
            if (loginButtonSpec.getSpec().getId().equals(SsoMethod.Type.HS_LOGIN.getId())) {
                // Uses the same layout as the default button: full width, at least 44 high, with a
                // 16 top margin.
                loginButtonComponent =
                        SocialLoginComponent.Companion.createSocialLoginButton(
                                loginButtonSpec,
                                childMap,
                                resources,
                                ComponentLayout.b()
                                        .setWidthMatchParent()
                                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setMinimumHeight(44)
                                        .setMargins(0,16, 0, 0)
                                        .build()
                        );
            }
        }

        // if there's no login button spec, use our default button
        if (loginButtonComponent == null) {
            // The fallback button is registered under loginButtonId in the content stack below, so
            // it looks to the rest of the code just like the social variant.
            loginButtonComponent = ButtonComponent.create(
                    loginButtonId,
                    resources.getString(R.string.accounts_creation_login_button),
                    true,
                    ComponentLayout.b()
                            .setWidthMatchParent()
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setMinimumHeight(44)
                            .setMargins(0,16, 0, 0)
                            .build(),
                    true,
                    selectorContext -> Selector.Builder.sel()
                            .c(selectorContext, R.string.theme_identifier_class_button1_1)
                            .build()
            );
        }

        // This is null when the banner is hidden, and the content array then carries a null entry
        // in that slot.
        Component loyaltyBanner = createLoyaltyBanner(childMap, showLoyaltyBanner);
        // The outer stack holds the banner and a padded inner container. The inner container's
        // order sets the screen order: the "already have an account" separator, the login button,
        // a second separator, the GDPR list (null when there are no reasons), then the new-account
        // section.
        StackLayoutComponent content = StackLayoutComponent.Companion.create(
                backgroundId,
                1,
                1,
                new Component[]{
                        loyaltyBanner,
                        StackLayoutComponent.Companion.createNoClipping(
                                "NewAccountContainer",
                                1,
                                1,
                                new Component[]{
                                        SeparatorComponent.create(
                                                resources.getString(R.string.NativeCheckout_Overview_AlreadyHaveAnAccount),
                                                ComponentLayout.b()
                                                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                                        .setMargins(0, 24, 0,0)
                                                        .build()
                                        ),
                                        childMap.set(
                                                loginButtonId,
                                                ViewIdComponentKt.withId(loginButtonComponent, R.id.log_in)
                                        ),
                                        SeparatorComponent.create(
                                                resources.getString(R.string.accounts_creation_separator),
                                                ComponentLayout.b()
                                                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                                        .setMargins(0, 24, 0,0)
                                                        .build()
                                        ),
                                        createGDPRDataCollectionReasons(gdprDataCollectionReasons),
                                        createNewAccountSection(
                                                form,
                                                childMap,
                                                resources,
                                                state,
                                                socialLoginButtonStates,
                                                isSubmitting,
                                                storeConfiguration
                                        )
                                },
                                ComponentLayout.b()
                                        .setWidthMatchParent()
                                        .setHeightWrapContent()
                                        .setPadding(16, 0)
                                        .build(),
                                null
                        )
                },
                ComponentLayout.LINE.withPadding(0, 0, 0, paddingBottom),
                selectorContext -> Selector.Builder.sel()
                        .c(selectorContext,
                                R.string.theme_identifier_context_accounts_form,
                                R.string.theme_identifier_class_accounts_content_container)
                        .build());
        // The content is wrapped first in a ClickableComponent and then in a ScrollComponent,
        // which becomes the root this form component manages.
        return new AccountCreationComponent(form, childMap, ScrollComponent.create(new ClickableComponent<>(content)));
    }

    /**
     * Builds the lower block of the screen, either the native sign-up form or a single
     * account-creation button. The choice depends only on whether an HS_ACCOUNT_CREATION state
     * appears among the social states.
     */
    private static Component createNewAccountSection(
            AccountCreationForm form,
            ChildMap childMap,
            Resources resources,
            Form<CreateAccount>.State state,
            List<SocialLoginViewModel.LoginButtonState> socialLoginButtonStates,
            boolean isSubmitting,
            StoreConfiguration storeConfiguration
    ) {
        // These are the section's children in display order, and the social section is added first
        // when there is one.
        List<Component> loginButtons = new ArrayList<>();
        // This collects every social state that is neither HS_ACCOUNT_CREATION nor HS_LOGIN,
        // because HS_LOGIN is already shown as the top login button.
        List<SocialLoginViewModel.LoginButtonState> newAccountSocialLogin = new ArrayList<>();
        // When this stays null the native inputs are built; otherwise this state becomes the only
        // creation control.
        SocialLoginViewModel.LoginButtonState newAccountButtonSpec = null;
        for (SocialLoginViewModel.LoginButtonState loginButtonSpec : socialLoginButtonStates) {
            // If several states share this id, the last one is kept.
            if (loginButtonSpec.getSpec().getId().equals(SsoMethod.Type.HS_ACCOUNT_CREATION.getId())) {
                newAccountButtonSpec = loginButtonSpec;
            } else if (!loginButtonSpec.getSpec().getId().equals(SsoMethod.Type.HS_LOGIN.getId())) {
                // all other social login buttons
                newAccountSocialLogin.add(loginButtonSpec);
            }
        }

        // The social section is only built when at least one other provider remains, and it gets a
        // 24 top margin.
        if (newAccountSocialLogin.size() > 0) {
            loginButtons.add(
                    SocialLoginComponent.Companion.createSocialLoginSection(
                            childMap,
                            resources,
                            F.filter(
                                    newAccountSocialLogin,
                                    loginButtonState ->
                                            loginButtonState.getSpec().getId() != SsoMethod.Type.HS_ACCOUNT_CREATION.getId()
                            ),
                            ComponentLayout.LINE.withMargins(0, 24, 0, 0)
                    )
            );
        }

        // Only this branch builds the text inputs, the marketing toggle, the terms footnote and
        // the submit button, so none of those children exist when an account-creation spec is
        // present.
        if (newAccountButtonSpec == null) {
            // if there's no HS account creation button spec, create the new account section of our own
            addInputs(loginButtons, childMap, form, resources, state, storeConfiguration);
            // While submitting, the button is disabled and shows LOADING; otherwise it is enabled
            // with UNKNOWN. For example, isSubmitting = true gives enabled = false and LOADING.
            LoaderButtonComponent loaderButton = LoaderButtonComponent.create(
                    submitButtonId,
                    resources.getString(R.string.accounts_creation_submit_button),
                    !isSubmitting,
                    isSubmitting ?
                            LoaderButton.ResultInfo.LOADING :
                            LoaderButton.ResultInfo.UNKNOWN,
                    ComponentLayout.b()
                            .setWidthMatchParent()
                            .setHeightWrapContent()
                            .setMinimumHeight(44)
                            .setMargins(0, 16, 0, 16).build(),
                    selectorContext -> Selector.Builder.sel()
                            .c(selectorContext, R.string.theme_identifier_class_button1_1)
                            .build()
            );
            // The button is registered under submitButtonId after the inputs, so it sits below the
            // form, toggle and terms in the section.
            loginButtons.add(childMap.set(submitButtonId, loaderButton));
        } else {
            // if there *is* a HS account creation button spec, use it as the new account button
            int topSpacing = (newAccountSocialLogin.size() > 0) ? 16 : 24;
            // The top margin is smaller when a social section sits above it: with one or more
            // other providers it is 16, with none it is 24.
            loginButtons.add(
                    SocialLoginComponent.Companion.createSocialLoginButton(
                            newAccountButtonSpec,
                            childMap,
                            resources,
                            ComponentLayout.b()
                                    .setWidthMatchParent()
                                    .setMinimumHeight(44)
                                    .setMargins(0, topSpacing, 0, 0)
                                    .build()
                    )
            );
        }

        // Both branches end here, and the children are copied into an array in the order they were
        // added.
        StackLayoutComponent newAccountSection = StackLayoutComponent.Companion
                .createNoClipping("NewAccountsSection", 1, 1,
                        loginButtons.toArray(new Component[loginButtons.size()]),
                        ComponentLayout.LINE.withMargins(0, 24, 0, 0), null);
        // The whole section is registered under the extension point's section key, so it can be
        // looked up from the child map.
        childMap.set(AccountCreationFormExtensionPoint.SECTION_CONTAINER_KEY, newAccountSection);

        return newAccountSection;
    }

    /**
     * Appends the native sign-up controls to children in display order: the inputs card, then the
     * marketing card when enabled, then the terms footnote. Along the way it registers the inner
     * stacks in the child map under the extension point keys.
     */
    private static void addInputs(
            List<Component> children,
            ChildMap childMap,
            AccountCreationForm form,
            Resources resources,
            Form<CreateAccount>.State state,
            StoreConfiguration storeConfiguration
    ) {

        // The text inputs are stacked vertically in a single column.
        Component[] personalAccountInputs = {
                childMap.set(
                        "firstName",
                        TextInputComponent.Companion.create(
                                "firstName",
                                resources.getString(R.string.form_firstName),
                                InputType.TYPE_CLASS_TEXT |
                                        InputType.TYPE_TEXT_VARIATION_PERSON_NAME |
                                        InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                                state.error("firstName"),
                                null,
                                ComponentLayout.LINE,
                                INPUT_TEXT_SELECTOR
                        )
                ),
                childMap.set(
                        "lastName",
                        TextInputComponent.Companion.create(
                                "lastName",
                                resources.getString(R.string.form_lastName),
                                InputType.TYPE_CLASS_TEXT |
                                        InputType.TYPE_TEXT_VARIATION_PERSON_NAME |
                                        InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                                state.error("lastName"),
                                null,
                                ComponentLayout.LINE,
                                INPUT_TEXT_SELECTOR
                        )
                ),
                childMap.set(
                        "email",
                        TextInputComponent.Companion.create(
                                "email",
                                resources.getString(R.string.form_email),
                                InputType.TYPE_CLASS_TEXT |
                                        InputType.TYPE_CLASS_TEXT |
                                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                                state.error("email"),
                                null,
                                ComponentLayout.LINE,
                                INPUT_TEXT_SELECTOR
                        )
                ),
                childMap.set(
                        "password",
                        TextInputComponent.Companion.create(
                                "password",
                                resources.getString(R.string.form_password),
                                InputType.TYPE_CLASS_TEXT |
                                        InputType.TYPE_TEXT_VARIATION_PASSWORD,
                                state.error("password"),
                                resources.getString(R.string.accounts_creation_footnote),
                                ComponentLayout.LINE,
                                INPUT_TEXT_SELECTOR
                        )
                ),
        };

        // Stacks the four inputs in the order first name, last name, email, password.
        StackLayoutComponent personalInputsStack =
                StackLayoutComponent.Companion.create(
                        "personalInputsStack",
                        1,
                        1,
                        16,
                        false,
                        personalAccountInputs,
                        ComponentLayout.b()
                                .setWidthMatchParent()
                                .setHeightWrapContent()
                                .build()
                );
        // The personal inputs stack is stored under PRIMARY_SECTION_KEY, separately from its
        // wrapper, so each level can be found by its own key.
        childMap.set(AccountCreationFormExtensionPoint.PRIMARY_SECTION_KEY, personalInputsStack);

        // This wrapper currently holds only the personal stack, and it is registered under
        // ALL_INPUT_SECTION_KEY.
        StackLayoutComponent allInputsSection =
                StackLayoutComponent.Companion.create(
                        "allInputsStack",
                        1,
                        1,
                        32,
                        true,
                        new Component[]{
                                personalInputsStack
                        },
                        ComponentLayout.LINE
                );
        // Registers the wrapper stack so it can be retrieved later through ALL_INPUT_SECTION_KEY.
        childMap.set(AccountCreationFormExtensionPoint.ALL_INPUT_SECTION_KEY, allInputsSection);

        // The wrapper goes into a card with PADDED_LINE layout and a value of 3f, and the card is
        // the first child added.
        CardComponent allInputsCard =
                CardComponent.create("AllInputsCard", new Component[]{allInputsSection},
                        CardComponent.PADDED_LINE, 3f);
        // Adds the inputs card first, so it sits above the optional marketing card and the terms
        // footnote.
        children.add(allInputsCard);

        // MARKETING OPT IN
        if (storeConfiguration.isMarketingOptInToggleEnabled()) {
            // The app display name is formatted into the toggle label text.
            Component newsletter = createMarketingOptInComponent(resources, childMap, state, storeConfiguration.getAppDisplayName());

            // This stack holds only the newsletter toggle, and it is registered under
            // MARKETING_OPT_IN_TOGGLE.
            StackLayoutComponent allTogglesSection =
                    StackLayoutComponent.Companion.create(
                            "togglesStack",
                            1,
                            1,
                            32,
                            true,
                            new Component[]{
                                    newsletter
                            },
                            ComponentLayout.LINE
                    );
            // Registers the toggle stack under the extension point's MARKETING_OPT_IN_TOGGLE key.
            childMap.set(AccountCreationFormExtensionPoint.MARKETING_OPT_IN_TOGGLE, allTogglesSection);

            // Unlike the inputs card, this card uses PADDED_TOP_MARGIN, and it is added only when
            // the store enables the toggle.
            CardComponent allTogglesCard =
                    CardComponent.create("AllTogglesCard", new Component[]{allTogglesSection},
                            CardComponent.PADDED_TOP_MARGIN, 3f);
            // Places the marketing card after the inputs card and before the terms footnote.
            children.add(allTogglesCard);
        }

        // The terms footnote is added whether or not the toggle is enabled, always last among
        // these controls.
        Component termsAndConditionsComponent = createTermsAndConditionsComponent(resources, childMap, state, storeConfiguration.getAppDisplayName());
        // Appending the footnote here puts it just above the submit button that
        // createNewAccountSection adds next.
        children.add(termsAndConditionsComponent);
    }

    /**
     * Returns the click stream for whatever button was registered under loginButtonId, either the
     * default button or the HS_LOGIN social button.
     */
    public static Observable<Object> loginButtonClicks(FormComponentHostView<?> view) {
        // The host view resolves the string key, so this must match the key used with childMap.set
        // in create.
        return view.clicksForComponent(loginButtonId);
    }

    /**
     * Emits clicks on the terms footnote, which exists only when the native form was built.
     */
    public static Observable<Object> termsAndConditionLinkClicks(FormComponentHostView<?> view) {
        // Looks up the clickable stack by termsAndConditionsLabelId, the same id given to that
        // stack in createTermsAndConditionsComponent.
        return view.clicksForComponent(termsAndConditionsLabelId);
    }

    /**
     * Returns null when the banner is hidden, and in that case nothing is registered under
     * loyaltyBannerId.
     */
    private static LoyaltyBannerComponent createLoyaltyBanner(ChildMap childMap, boolean showLoyaltyBanner) {
        // Returning early here means no layout is built and no key is stored in the child map.
        if (!showLoyaltyBanner) {
            return null;
        }
        // A fixed-height, full-width slot: 136 high and as wide as its parent.
        ComponentLayout layout = ComponentLayout.b()
                .setWidthMatchParent()
                .setHeight(136)
                .build();
        // childMap.set returns the component, so it is registered and returned in one step.
        return childMap.set(loyaltyBannerId, new LoyaltyBannerComponent(null, layout, ComponentViewClass.LOYALTY_BANNER_DEFAULT, null));
    }

    /**
     * Returns null for an empty list so the parent stack gets no empty list container.
     */
    private static StackLayoutComponent createGDPRDataCollectionReasons(List<String> reasons) {
        // An empty list returns null before any stack is built.
        if (reasons.size() == 0) {
            return null;
        }
        // Each reason string becomes its own row of an icon followed by a paragraph.
        List<Component> components = F.map(reasons, AccountCreationComponent::createGDPRDataCollectionReasonsItem);

        // The rows are stacked with 16 between them and start-aligned, and the list sits 24 below
        // the separator.
        return StackLayoutComponent.Companion.create(
                1,
                Gravity.START, // Gravity.
                16,
                components.toArray(new Component[components.size()]),
                ComponentLayout.b()
                        .setWidthMatchParent()
                        .setHeightWrapContent()
                        .setMargins(new int[]{0, 24, 0, 0})
                        .build(),
                selectorContext -> Selector.Builder.sel().c(selectorContext, R.string.theme_identifier_class_gdpr_reasons_list).build()
        );
    }

    /**
     * One GDPR row: a tinted icon padded 4 from the top, followed by the reason text in paragraph
     * style.
     */
    private static StackLayoutComponent createGDPRDataCollectionReasonsItem(String reason) {
        // The row uses TOP gravity and a value of 13 between the icon and the text.
        return StackLayoutComponent.Companion.create(
                0,
                Gravity.TOP, // Gravity.
                13,
                new Component[]{
                        new TintingImageComponent(
                                null,
                                ComponentLayout.WRAP_CONTENT.withPadding(0, 4, 0, 0),
                                selectorContext -> Selector.Builder.sel().c(selectorContext, R.string.theme_identifier_class_list_item_image_view).build(),
                                R.drawable.gdpr_data_collection_reason_icon
                        ),
                        TextComponent.create(reason, selectorContext -> Selector.Builder.sel().c(selectorContext, R.string.theme_identifier_class_paragraph).build())
                },
                ComponentLayout.WRAP_CONTENT,
                selectorContext -> Selector.Builder.sel().c(selectorContext, R.string.theme_identifier_context_list_item).build()
        );
    }

    // MARKETING OPT IN COMPONENT

    private static Component createMarketingOptInComponent(Resources resources, ChildMap childMap, Form<CreateAccount>.State state, String appDisplayName) {
        // The label is the formatted opt-in string with underline emphasis applied.
        CharSequence labelText =
                TextComponent.underLineEmphasis(
                        resources.getString(R.string.accounts_creation_marketing_opt_in_toggle_label, appDisplayName)
                );
        // The toggle starts off (false) and binds to the "marketingOptIn" key, and its label is
        // registered under marketingOptInLabelId.
        return ToggleComponent.Companion.create(labelText, false, childMap, "marketingOptIn", marketingOptInLabelId, null);
    }

    // TERMS AND CONDITIONS

    private static ClickableComponent createTermsAndConditionsComponent(Resources resources, ChildMap childMap, Form<CreateAccount>.State state, String appDisplayName) {
        // The footnote text includes the app display name and gets underline emphasis.
        CharSequence labelText =
                TextComponent.underLineEmphasis(
                        resources.getString(R.string.accounts_creation_term_conditions_footnote, appDisplayName)
                );

        // The stack carries termsAndConditionsLabelId and is wrapped in a ClickableComponent, so
        // taps on the footnote reach termsAndConditionLinkClicks. The text has 32 top padding to
        // separate it from the cards above.
        return new ClickableComponent<>(
                StackLayoutComponent.Companion.create(
                        termsAndConditionsLabelId,
                                0,
                                Gravity.CENTER,
                                13,
                                new Component[]{
                                        TextComponent.create(
                                                labelText,
                                                ComponentLayout.WRAP_CONTENT.withPadding(0, 32, 0, 0),
                                                selectorContext -> Selector.Builder.sel().c(selectorContext, R.string.theme_identifier_class_footnote).build()
                                        )
                                },
                                ComponentLayout.WRAP_CONTENT,
                                selectorContext -> Selector.Builder.sel().c(selectorContext, R.string.theme_identifier_id_terms_conditions_container).build()
                        )
        );
    }
}
