/*
 * Models a product that comes in variants picked by attribute values, such as colour and size, and
 * keeps the shopper's current selection as a single configuration held in a BehaviorSubject. The
 * selection is seeded from a given initial configuration, from the product's default
 * configuration, or from stored per-attribute choices for the product's prefill bucket; it is
 * replaced on reset and extended each time an option is picked. Every public stream is derived
 * from that configuration and the detailed product stream of the product pair: display info and
 * price, availability, the actionable variant, and the configurable items and options with a
 * per-option state. A ConfigurationStrategy decides which values are preselected, which part of a
 * configuration picks the variant whose info is shown, and whether prices come from child variants
 * or from the master.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.reactive.helpers.MapPresent;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.reactive.helpers.Placeholder;
import com.solletix.core.library.reactive.helpers.WithIndex;
import com.solletix.core.library.room.entities.cart.ConfigurationEntry;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.library.util.Tuple3;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.ActionableVariableProduct;
import com.solletix.core.models.catalog.products.CompositeProductInfo;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.InheritingProductInfo;
import com.solletix.core.models.catalog.products.PriceInfo;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.models.catalog.products.VariableProduct;
import com.solletix.core.models.catalog.products.VariableProductConfiguration;
import com.solletix.core.models.catalog.products.attributes.VariationAttribute;
import com.solletix.core.models.catalog.products.attributes.VariationAttributeValue;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.models.catalog.products.availability.AvailabilitySet;
import com.solletix.core.models.catalog.products.availability.DefaultAvailabilitySet;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;
import com.solletix.core.util.ProductHelper;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOption;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionStates;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The only mutable state is configurationSubject, and every public stream recomputes when it
 * emits. Streams built on the configuration stay silent until a first configuration has been
 * pushed.
 */
public class VariableProductConfigurator extends ProductConfigurator {
	/**
	 * The baseline holds values treated as already chosen for a product. The appearance-affecting
	 * configuration is the subset of a configuration used to pick the child whose info is shown.
	 * The pricing flag chooses between the lowest child price and the master's own price.
	 */
	public interface ConfigurationStrategy {
		VariableProductConfiguration getBaselineConfiguration(VariableProduct product);
		VariableProductConfiguration getAppearanceAffectingConfiguration(VariableProductConfiguration configuration);
		boolean shouldUseChildProductsForPricing();
	}

	/**
	 * The object's identity carries no meaning: the reset switchMap maps any item on the reset
	 * subject to the latest default configuration.
	 */
	private static final Object RESET_TOKEN = new Object();

	private final DataCore dataCore;
	/**
	 * A BehaviorSubject lets late subscribers get the current configuration at once, and lets
	 * updateConfiguration(item, option) read it through getValue.
	 */
	private final BehaviorSubject<VariableProductConfiguration> configurationSubject;
	/**
	 * A PublishSubject keeps no value, so a reset fired before any default configuration exists is
	 * lost, because nothing is subscribed to it yet.
	 */
	private final PublishSubject<Object> resetConfigurationSubject;
	private final LastSelectedSizeStorage lastSelectedSizeStorage;
	private final StorefrontApiController sfApiController;
	private final CrashReporter crashReporter;
	private final ConfigurationStrategy strategy;
	/**
	 * replay(1).refCount() shares one upstream subscription among all subscribers and replays the
	 * latest info to new ones. The upstream is dropped once the last subscriber leaves.
	 */
	private final Observable<ProductInfo> sharedProductInfo;

	/**
	 * Groups the master info, a configuration and the children that match it.
	 */
	public class State {
		public final ProductInfo masterProduct;
		public final VariableProductConfiguration configuration;
		public final Iterable<DetailedProduct> matchingChildProducts;

		public State(ProductInfo masterProduct, VariableProductConfiguration configuration, Iterable<DetailedProduct> matchingChildProducts) {
			this.masterProduct = masterProduct;
			this.configuration = configuration;
			this.matchingChildProducts = matchingChildProducts;
		}
	}

	public VariableProductConfigurator(DataCore dataCore, ProductRepository repository, ProductPair productPair, ConfigurationStrategy strategy, LastSelectedSizeStorage lastSelectedSizeStorage, StorefrontApiController sfApiController, CrashReporter crashReporter) {
		// The cast throws ClassCastException if the pair holds a non-null initial configuration of
		// another kind. A null initial configuration passes through and enables the default and
		// prefill path.
		this(dataCore, repository, productPair, strategy, (VariableProductConfiguration)productPair.initialConfiguration, lastSelectedSizeStorage, sfApiController, crashReporter);
	}

	public VariableProductConfigurator(DataCore dataCore, ProductRepository repository, ProductPair productPair, ConfigurationStrategy strategy, VariableProductConfiguration configuration, LastSelectedSizeStorage lastSelectedSizeStorage, StorefrontApiController sfApiController, CrashReporter crashReporter) {
		super(repository, productPair);
		this.dataCore = dataCore;
		this.configurationSubject = BehaviorSubject.create();
		this.resetConfigurationSubject = PublishSubject.create();
		this.lastSelectedSizeStorage = lastSelectedSizeStorage;
		this.sfApiController = sfApiController;
		this.crashReporter = crashReporter;

		// The fallback strategy preselects nothing, treats the whole configuration as
		// appearance-affecting and prices from child products.
		if (strategy == null) {
			this.strategy = new ConfigurationStrategy() {
				@Override
				public VariableProductConfiguration getBaselineConfiguration(VariableProduct product) {
					return VariableProductConfiguration.emptyConfiguration();
				}
				@Override
				public VariableProductConfiguration getAppearanceAffectingConfiguration(VariableProductConfiguration configuration) {
					return configuration;
				}
				@Override
				public boolean shouldUseChildProductsForPricing() {
					return true;
				}
			};
		}
		else {
			this.strategy = strategy;
		}

		// A new default is emitted for each emission of the variable product, combined with its
		// baseline.
		Observable<VariableProductConfiguration> defaultConfig = getDefaultConfiguration();
		// WithIndex pairs each default with its index (x.first is the index, x.second the
		// configuration). switchMap keeps only the newest default, so a reset always applies the
		// latest one and replaces the whole configuration.
		defaultConfig.lift(new WithIndex<>())
				.switchMap(x -> {
					// the first default configuration is applied right away unless an initial configuration was given; later ones only on reset
					return (x.first == 0 && configuration == null ? resetConfigurationSubject.startWithItem(RESET_TOKEN) : resetConfigurationSubject).map(_x -> x.second);
				})
				.subscribe(this::updateConfiguration);

		// Runs after the reset wiring. With no initial configuration and a product that is already
		// available, the default is pushed first. The prefill picks then go through
		// updateConfiguration(item, option), which does nothing until the subject has a value.
		applyInitialConfigurations(configuration);

		// Built last because it reads strategy and configurationSubject, which must already be
		// set.
		sharedProductInfo = _getProductInfo()
				.replay(1)
				.refCount();
	}

	private void applyInitialConfigurations(VariableProductConfiguration initialConfiguration) {
		// A given configuration replaces the current one outright, and no prefill lookup happens.
		if (initialConfiguration != null) {
			// use an existing configuration, e.g. from the cart
			updateConfiguration(initialConfiguration);
		}
		// otherwise preselect the options stored for the product's prefill bucket
		else {
			// wait for the product's non-empty prefill bucket
			Observable<Optional<String>> prefillSlug = O.firstOrComplete(
					productPair.detailedProduct,
					p -> Optional.ofNullable(p.getPrefillBucket()),
					p -> p.map(_p -> _p.length() > 0).orElse(false))
					.toObservable();

			// For each slug, takes the first list of items, including preconfigured ones. For each
			// item it looks up the stored option id and emits a triple (stored id, item, option)
			// for every option of that item.
			prefillSlug.switchMap(slug ->
				getConfigurableItems(true)
						.take(1)
						.flatMapIterable(arr -> arr)
						.switchMap(item -> {
							final String prefillBucketData = lastSelectedSizeStorage.getPrefillBucketData(slug.getValueOrNull(), item.isAppearanceAffecting(), item.getId());
							return getConfigurableOptions(item)
									.take(1)
									.flatMapIterable(opts -> opts)
									.map(option -> Tuple3.create(prefillBucketData, item, option));
						}))
					.doOnError(crashReporter::reportNonFatal)
					.onErrorComplete()
					.subscribe(opts -> {
						// Only the option whose id equals the stored value is applied, and it is
						// added on top of the current configuration.
						if (opts.third.getId().equals(opts.first)) {
							updateConfiguration(opts.second, opts.third);
						}});
		}
	}

	/**
	 * Repeats the preselection: it reapplies the pair's initial configuration when that
	 * configuration is variable, otherwise it reruns the prefill lookup. Each call subscribes
	 * anew.
	 */
	public void forceUpdatePreselection() {

		if (productPair.initialConfiguration instanceof VariableProductConfiguration) {
			applyInitialConfigurations((VariableProductConfiguration) productPair.initialConfiguration);
		} else {
			applyInitialConfigurations(null);
		}
	}

	private Observable<VariableProduct> getVariableProduct() {
		// ofType drops emissions that are not VariableProduct, so for any other product every
		// stream built on this one never emits.
		return this.productPair.detailedProduct.ofType(VariableProduct.class);
	}

	public Observable<VariableProductConfiguration> getConfiguration() {
		return this.configurationSubject;
	}

	@Override
	public VariableProductConfiguration getConfiguration(ProductCartItemLocalState cartItem) {
		// A null cart item gives a null configuration. Otherwise the configuration is rebuilt from
		// the item's stored entries.
		if (cartItem == null)
			return null;
		return ConfigurationEntry.Companion.configuration(cartItem.getConfigurationEntries());
	}

	public void updateConfiguration(VariableProductConfiguration configuration) {
		// No duplicate check happens here: pushing an equal configuration still re-triggers every
		// derived stream that lacks distinctUntilChanged.
		this.configurationSubject.onNext(configuration);
	}

	private Observable<VariableProductConfiguration> getBaselineConfiguration() {
		return getVariableProduct().map(strategy::getBaselineConfiguration);
	}

	private Observable<VariableProductConfiguration> getDefaultConfiguration() {
		// Merges the appearance-affecting part of the master's own configuration into the
		// baseline. For example, an empty baseline, a master configuration of {colour: red, size:
		// M} and a strategy that keeps only colour give {colour: red}.
		return Observable.zip(getVariableProduct(), getBaselineConfiguration(), (v, baseline) -> {
			if(v.getConfiguration() != null) {
				return baseline.configurationWithAll(strategy.getAppearanceAffectingConfiguration(v.getConfiguration()));
			} else {
				return baseline;
			}
		});
	}

	private Observable<AvailabilitySet> getAvailabilitySet() {
		Observable<AvailabilitySet> placeholder = Observable.just(DefaultAvailabilitySet.INSTANCE);
		// The availability set is fetched again only when the product id changes, not on every
		// product emission. switchMap drops the fetch for the previous id.
		return this.productPair.product.distinctUntilChanged(ProductInfo::getId).switchMap(product -> repository.getAvailabilitySet(product.getId())).compose(new Placeholder<>(placeholder));
	}

	private Observable<Iterable<DetailedProduct>> getChildProductsMatchingConfiguration() {
		// switchMap recomputes the matching children for every new configuration and discards work
		// for the superseded one.
		return getConfiguration().switchMap(this::getChildProductsMatchingConfiguration);
	}

	private Observable<Iterable<DetailedProduct>> getChildProductsMatchingConfiguration(VariableProductConfiguration configuration) {
		return getVariableProduct().map(v -> v.getChildProductsMatchingConfiguration(configuration));
	}

	private Observable<Iterable<ActionableVariableProduct>> getActionableCandidates() {
		// Builds one actionable entry per child that matches the current configuration. Each entry
		// pairs the child with its availability and its own full configuration.
		return Observable.combineLatest(getVariableProduct(), getDefaultConfiguration(), getChildProductsMatchingConfiguration(), getAvailabilitySet(),
				(master, defaultConfiguration, matchingProducts, availabilitySet) -> {
					return F.lazyMap(matchingProducts, p -> {
						Availability a = availabilitySet.getAvailability(p);
						VariableProductConfiguration longConfig = p.getConfiguration();
						// The factory creates a separate configurator for the same pair and sets
						// it to a copy of this child's configuration. That push comes after the
						// constructor's own initial or default push, so it is the configuration in
						// effect.
						return new ActionableVariableProduct(master, p, defaultConfiguration, longConfig, a, productPair.customisation, () -> {
							VariableProductConfigurator conf = new VariableProductConfigurator(dataCore, repository, productPair, strategy, lastSelectedSizeStorage, sfApiController, crashReporter);
							conf.updateConfiguration(longConfig.copy());
							return conf;
						});
					});
		});
	}

	@Override
	public Observable<ProductInfo> getProductInfo() {
		return sharedProductInfo;
	}

	private Observable<ProductInfo> _getProductInfo() {
		// Falls back to the master info p when the product, default or current configuration is
		// missing, when the selection still equals the default, or when it is empty.
		return Observable.combineLatest(getMasterProductInfo(), O.optionalWithEmptyPlaceholder(getVariableProduct()), O.optionalWithEmptyPlaceholder(getDefaultConfiguration()), O.optionalWithEmptyPlaceholder(getConfiguration()), (p, v, d, c) -> {
			if (v.isNotPresent() || c.isNotPresent() || d.isNotPresent() || c.get().equals(d.get())) {
				return p;
			}

			VariableProductConfiguration longConfig = c.get();
			if (longConfig.isEmpty()) {
				return p;
			}

			// shortConfig picks the child whose display info is shown. The full configuration c
			// decides the price.
			VariableProductConfiguration shortConfig = strategy.getAppearanceAffectingConfiguration(c.get());
			// Nothing chosen affects appearance: the master info is kept, and under child pricing
			// it takes the price of the first child that matches the full configuration, if that
			// child has one.
			if (shortConfig.isEmpty()) {
				if (!strategy.shouldUseChildProductsForPricing())
					return p;
				DetailedProduct longVariant = F.first(v.get().getChildProductsMatchingConfiguration(c.get()));
				if (longVariant == null || longVariant.getPriceInfo() == null)
					return p;
				return new CompositeProductInfo(p, longVariant.getPriceInfo());
			}

			DetailedProduct shortVariant = F.first(v.get().getChildProductsMatchingConfiguration(shortConfig));
			// No child has the chosen appearance: the master info is used with a null price.
			if (shortVariant == null) {
				return new CompositeProductInfo(p, null);
			}
			else if (!strategy.shouldUseChildProductsForPricing()) {
				return new CompositeProductInfo(new InheritingProductInfo(p, shortVariant), p.getPriceInfo());
			}
			else {
				// Under child pricing the price is the lowest among children matching the full
				// configuration. For example, with {colour: red} the red child gives the shown
				// info and the cheapest red child gives the price.
				PriceInfo minPriceInfo = F.reduce(F.eager(v.get().getChildProductsMatchingConfiguration(c.get())), null, this::getMinimumPriceInfo);
				return new CompositeProductInfo(new InheritingProductInfo(p, shortVariant), minPriceInfo);
			}
		}).distinctUntilChanged();
	}

	/**
	 * Reducer for the lowest price. When the accumulator or the product's price info is null, the
	 * product's value is returned. A product without an effective price keeps the accumulator.
	 * Otherwise the lower effective price wins and a tie keeps the accumulator: accumulated 10
	 * against a product at 8 returns the product's info.
	 */
	private PriceInfo getMinimumPriceInfo(PriceInfo priceInfo, DetailedProduct product) {
		if (priceInfo == null || product.getPriceInfo() == null)
			return product.getPriceInfo();

		if (product.getPriceInfo().getEffectivePrice() == null) {
			return priceInfo;
		}
		if (priceInfo.getEffectivePrice() == null) {
			return product.getPriceInfo();
		}
		return product.getPriceInfo().getEffectivePrice() < priceInfo.getEffectivePrice() ? product.getPriceInfo() : priceInfo;
	}

	@Override
	public Observable<Availability> getAvailability() {
		// Not salable unless some matching candidate permits purchase and every item has a value.
		// Only then does the availability set decide for the configured product.
		return Observable.combineLatest(getAvailabilitySet(), getFullyConfiguredProduct(), getConfigurationCouldYieldBuyableProduct(),
				(availabilitySet, configuredProduct, configurationCouldYieldBuyableProduct) -> {
			if (!configurationCouldYieldBuyableProduct) {
				return Availability.NOT_SALABLE;
			}

			if (configuredProduct.isPresent()) {
				return availabilitySet.getAvailability(configuredProduct.get());
			}
			else {
				return Availability.NOT_SALABLE;
			}
		});
	}

	public Observable<Availability> getAvailability(VariableProductConfiguration configuration) {
		// An empty configuration makes getConfiguredProduct never emit, so combineLatest never
		// emits for it.
		return Observable.combineLatest(getAvailabilitySet(), getConfiguredProduct(configuration), (availabilitySet, configuredProduct) -> {
			if (configuredProduct.isPresent()) {
				return availabilitySet.getAvailability(configuredProduct.get());
			}
			else {
				return Availability.NOT_SALABLE;
			}
		});
	}

	@Override
	public Observable<Optional<ActionableProduct>> getActionableProduct() {
		// Picks the first candidate whose own configuration is fully contained in the current
		// selection. distinctUntilChanged suppresses repeats when an unrelated emission yields the
		// same result.
		return Observable.combineLatest(getConfiguration(), getActionableCandidates(), (configuration, candidates) -> {
			return Optional.<ActionableProduct>ofNullable(F.first(F.lazyFilter(candidates, p -> configuration.containsAll(p.configuration))));
		}).distinctUntilChanged();
	}

	private Observable<Optional<Product>> getConfiguredProduct() {
		// Pairs the first child matching the configuration with the latest configuration. For an
		// empty configuration, switchOnNext moves to a never-emitting source, so no further value
		// follows until a non-empty selection arrives.
		return Observable.switchOnNext(getChildProductsMatchingConfiguration()
				.map(products -> Optional.<Product>ofNullable(F.first(products)))
				.withLatestFrom(getConfiguration(), (product, configuration) -> {
					if (configuration.equals(VariableProductConfiguration.emptyConfiguration())) {
						return Observable.never();
					}
					else {
						return Observable.just(product);
					}
				}));
	}

	// emits an empty product while any configurable item is still unconfigured
	@Override
	public Observable<Optional<Product>> getFullyConfiguredProduct() {
		// combineLatest waits for both the configured product and the unconfigured list. Any
		// unconfigured item yields an empty Optional even when a matching child exists.
		return Observable.switchOnNext(
				Observable.combineLatest(getConfiguredProduct(), getUnconfiguredItems(), Tuple::create)
						.map(
								(t) -> {
									if(t.second.size() > 0) {
										return Observable.just(Optional.empty());
									} else {
										return Observable.just(t.first);
									}
								}
						)
		);
	}

	private Observable<Optional<Product>> getConfiguredProduct(VariableProductConfiguration configuration) {
		// Mirrors the empty-configuration rule of the stream version: no emission at all rather
		// than an empty result.
		if (configuration.equals(VariableProductConfiguration.emptyConfiguration())) {
			return Observable.never();
		}
		else {
			return getChildProductsMatchingConfiguration(configuration).map(products -> Optional.ofNullable(F.first(products)));
		}
	}

	@Override
	public Observable<Boolean> getConfigurationCouldYieldBuyableProduct() {
		// Fallback stream handed to Placeholder: whether the product's default availability
		// permits purchase.
		Observable<Boolean> defaultAvailability = productPair.product.map(p -> Availability.defaultAvailabilityForProduct(p).isPurchaseAllowed());
		// True when at least one child matching the current configuration permits purchase.
		return getActionableCandidates()
				.map(candidates -> F.lazyFilter(candidates, p -> p.getAvailability().isPurchaseAllowed()))
				.map(candidates -> F.size(candidates) > 0)
				.compose(new Placeholder<>(defaultAvailability))
				.distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> getConfigurationCouldYieldNotifiableProduct() {
		// The product's back-in-stock flag, with a null flag counted as enabled.
		Observable<Boolean> defaultNotifiable = productPair.product.map(p -> {
			Boolean defaultNotifiableValue = ProductHelper.isBackInStockEnabledForProduct(p);
			if (defaultNotifiableValue != null) {
				return defaultNotifiableValue;
			} else {
				return true;
			}
		});
		return getActionableCandidates()
				.map(candidates -> F.lazyFilter(candidates, ActionableVariableProduct::isBackInStockEnabledForProduct))
				.map(candidates -> F.size(candidates) > 0)
				.compose(new Placeholder<>(defaultNotifiable))
				.distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> getConfigurationIsExistingProduct() {
		// True when some matching candidate resolves to an effective product with a non-null
		// identifier.
		return getActionableCandidates()
				.map(candidates -> F.lazyFilter(candidates, p -> p.getEffectiveProduct().getIdentifier() != null))
				.map(candidates -> F.size(candidates) > 0)
				.distinctUntilChanged();
	}


	@Override
	public Observable<List<ConfigurableItem>> getConfigurableItems(boolean includePreconfigured) {
		// Attributes that already have a baseline value are left out unless includePreconfigured
		// is set. Each identifier is resolved through dataCore, and an identifier that does not
		// resolve becomes null instead of an item.
		return Observable.zip(getVariableProduct(), getBaselineConfiguration(), (product, baselineConfiguration) -> {
			Iterable<VariationAttribute.Identifier> identifiers = F.filter(product.getVariationAttributeIdentifiers(),
				identifier -> !baselineConfiguration.hasValueForItem(identifier) || includePreconfigured);
			return F.mapNull(identifiers, identifier -> {
				VariationAttribute attribute = dataCore.getEntity(identifier);
				if(attribute != null) {
					return new VariableProductConfigurableItem(attribute);
				} else {
					return null;
				}
			}, null);
		});
	}

	@Override
	public Observable<List<ConfigurableItem>> getUnconfiguredItems() {
		return Observable.combineLatest(getConfigurableItems(), getConfiguration(), (items, configuration) -> {
			return F.filter(items, item -> {
				return !configuration.hasValueForItem(((VariableProductConfigurator.VariableProductConfigurableItem)item).attribute.getIdentifier());
			});
		});
	}

	@Override
	public Observable<List<ConfigurableItemOption>> getConfigurableOptions(ConfigurableItem item) {
		// Options come from the master's values for the attribute with the item's id, and an
		// unknown attribute gives an empty list. An item of any other type yields null rather than
		// an Observable.
		if (item instanceof VariableProductConfigurableItem) {
			VariableProductConfigurableItem i = (VariableProductConfigurableItem)item;
			return getVariableProduct().map(product -> {
				VariationAttribute attribute = product.getVariationAttributes().get(item.getId());
				if (attribute == null)
					return Collections.emptyList();

				return F.eager(F.lazyMap(attribute.getValues().values(), v -> {
					if(v != null) {
						return new VariableProductConfigurableItemOption(i, v);
					} else {
						return null;
					}
				}));
			});
		}
		else {
			return null;
		}
	}

	@Override
	public void updateConfiguration(ConfigurableItem item, ConfigurableItemOption selectedOption) {
		// The picked value is merged into the current configuration. The call is ignored before
		// any configuration exists, or when the option comes from another configurator type.
		if (selectedOption instanceof VariableProductConfigurableItemOption) {
			VariableProductConfigurableItemOption option = (VariableProductConfigurableItemOption)selectedOption;
			if (configurationSubject.hasValue()) {
				updateConfiguration(configurationSubject.getValue().configurationWith(option.value.getIdentifier()));
			}
		}
	}

	private class VariableProductConfigurableItem implements ConfigurableItem {
		final VariationAttribute attribute;
		private final Observable<ConfigurableItemOptionStates> states;

		VariableProductConfigurableItem(VariationAttribute attribute) {
			this.attribute = attribute;
			// States are computed with this attribute's own value removed, so each option shows
			// what picking it would give alongside the other selections. replay(1).refCount()
			// shares one computation among this item's options.
			this.states = getConfiguration().map(configuration -> configuration.configurationWithout(attribute.getIdentifier())).switchMap(VariableProductConfigurator.this::getOptionStates).replay(1).refCount();
		}

		public String getTitle() {
			return attribute.getName();
		}

		public String getId() { return attribute.getId(); }

		public Observable<Optional<String>> getValueString() {
			return getSelectedOption().lift(new MapPresent<>(VariationAttributeValue::getName)).distinctUntilChanged();
		}

		public Observable<ConfigurableItemOption.ItemOptionState> getState() {
			// The chosen option's state under the full configuration. With nothing chosen, or no
			// entry for that value, it falls back to available and notifiable.
			return VariableProductConfigurator.this.getConfiguration().switchMap(configuration -> {
				VariationAttributeValue selectedOption = getSelectedOption(configuration);
				if (selectedOption != null) {
					return VariableProductConfigurator.this.getOptionStates(configuration).map(states -> {
						return states.getState(attribute.getIdentifier(), selectedOption.getIdentifier(), new ConfigurableItemOption.ItemOptionState(ConfigurableItemOption.State.AVAILABLE, true));
					});
				}
				else {
					return Observable.just(new ConfigurableItemOption.ItemOptionState(ConfigurableItemOption.State.AVAILABLE, true));
				}
			}).distinctUntilChanged();
		}

		public Boolean isAppearanceAffecting () {
			// Reads the current storefront's configuration; without a storefront the attribute
			// counts as not affecting appearance.
			if (sfApiController.getCurrentStorefront() != null) {
				return sfApiController.getCurrentStorefront().getConfiguration().isAttributeAffectingAppearance(attribute.getId());
			} else {
				return false;
			}
		}

		private Observable<Optional<VariationAttributeValue>> getSelectedOption() {
			return VariableProductConfigurator.this.getConfiguration().map(configuration -> Optional.ofNullable(getSelectedOption(configuration)));
		}

		private VariationAttributeValue getSelectedOption(VariableProductConfiguration configuration) {
			// A value id missing from the configuration, or one dataCore cannot resolve, gives
			// null.
			VariationAttributeValue.Identifier selectedValueIdentifier = configuration.getValueForItem(this.attribute.getIdentifier());
			if (selectedValueIdentifier != null) {
				return dataCore.getEntity(selectedValueIdentifier);
			}
			else {
				return null;
			}
		}

		@Override
		public int hashCode() {
			return attribute.getIdentifier().hashCode();
		}

		@Override
		public boolean equals(Object object) {
			return object instanceof VariableProductConfigurableItem && attribute.getIdentifier().equals(((VariableProductConfigurableItem)object).attribute.getIdentifier());
		}
	}

	private class VariableProductConfigurableItemOption implements ConfigurableItemOption {
		private final VariableProductConfigurableItem item;
		private final VariationAttributeValue value;

		public VariableProductConfigurableItemOption(VariableProductConfigurableItem item, VariationAttributeValue value) {
			this.item = item;
			this.value = value;
		}

		private Observable<VariableProductConfiguration> getOptionConfiguration() {
			// The configuration as it would be if this option were chosen, with the current
			// selection for other attributes kept.
			return VariableProductConfigurator.this.getConfiguration().map(configuration -> configuration.configurationWith(value.getIdentifier())).distinctUntilChanged();
		}

		public String getName() {
			return value.getName();
		}

		public String getId() { return value.getId(); }


		public Observable<Optional<String>> getImagePath() {
			return getProductInfo().map(x -> Optional.ofNullable(x.getImagePath())).distinctUntilChanged();
		}

		public Observable<ItemOptionState> getState() {
			// A value that no variant carries falls back to configuration-unavailable.
			return item.states.map(states -> states.getState(item.attribute.getIdentifier(), value.getIdentifier(), new ItemOptionState(State.CONFIGURATION_UNAVAILABLE, true))).distinctUntilChanged();
		}

		public Observable<Optional<? extends PriceInfo>> getPriceInfo() {

			// An effective price on the option's availability wins, because Availability is a
			// PriceInfo here. Otherwise the lowest price among children matching the option's
			// configuration is used.
			if (strategy.shouldUseChildProductsForPricing()) {
				return Observable.combineLatest(getVariableProduct(), getOptionConfiguration(), getAvailability(),
						(master, optionConfiguration, availability) -> {
							List<DetailedProduct> matchingProducts = F.eager(master.getChildProductsMatchingConfiguration(optionConfiguration));
							PriceInfo minPrice = F.reduce(matchingProducts, null, VariableProductConfigurator.this::getMinimumPriceInfo);
							if (availability != null && availability.getEffectivePrice() != null) {
								return Optional.of(availability);
							}
							return Optional.ofNullable(minPrice);
						}).distinctUntilChanged();
			}
			else {
				// Without child pricing every option shows the master's price.
				return getMasterProductInfo().map(p -> Optional.ofNullable(p.getPriceInfo()));
			}
		}

		public Observable<ProductInfo> getMasterProductInfo() {
			return getVariableProduct().cast(ProductInfo.class);
		}

		public Observable<ProductInfo> getProductInfo() {
			// The child matching the appearance part of the option's configuration supplies the
			// info, such as the image path. If there is no such part, or no child matches, the
			// master is used.
			return Observable.combineLatest(getVariableProduct(), getOptionConfiguration(), (master, optionConfiguration) -> {
				VariableProductConfiguration appearanceAffectingConfiguration = strategy.getAppearanceAffectingConfiguration(optionConfiguration);
				if (appearanceAffectingConfiguration.isEmpty())
					return (ProductInfo) master;
				else
					return F.coalesce(F.first(master.getChildProductsMatchingConfiguration(appearanceAffectingConfiguration)), master);
			}).distinctUntilChanged();
		}

		public Observable<Availability> getAvailability() {
			// Availability of the hypothetical configuration, which switches to a new lookup
			// whenever the selection changes.
			return getOptionConfiguration().switchMap(VariableProductConfigurator.this::getAvailability).distinctUntilChanged();
		}

		public Observable<Boolean> isExistingProduct() {
			// Emits nothing while the option's configuration is empty, because
			// getConfiguredProduct never emits for it.
			return getOptionConfiguration().switchMap((optionConfig) -> VariableProductConfigurator.this.getConfiguredProduct(optionConfig)).map(Optional::isPresent);
		}

		public Observable<Boolean> isBackInStockEnabledForProduct() {
			return getState().map(ItemOptionState::isBackInStockEnabledForProduct);
		}

		public Observable<Boolean> isSelected() {
			// The first distinctUntilChanged filters unrelated configuration changes before the
			// comparison with this option's value.
			return VariableProductConfigurator.this.getConfiguration().map(configuration -> Optional.ofNullable(configuration.getValueForItem(item.attribute.getIdentifier()))).distinctUntilChanged().map(x -> x.isPresent() && x.get().equals(value.getIdentifier())).distinctUntilChanged();
		}
	}

	private Observable<ConfigurableItemOptionStates> getOptionStates(ProductConfiguration<VariationAttribute.Identifier, VariationAttributeValue.Identifier> configuration) {
		// Builds a map of attribute to value to state from the variants. States only rise across
		// variants: each value starts completely unavailable, becomes at least
		// configuration-unavailable if some variant carrying it permits purchase, and becomes
		// available if that variant also contains the given configuration.
		return Observable.combineLatest(getVariableProduct(), getAvailabilitySet(), (product, availabilities) -> {
			Map<VariationAttribute.Identifier, Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState>> configurationStates = new HashMap<>();

			for (DetailedProduct variant : product.getVariants()) {
				VariableProductConfiguration variantConfiguration = variant.getConfiguration();
				if (variantConfiguration == null) {
					continue;
				}

				boolean isNotifiable;
				// Notifiability comes from the variant's flag, then the product's flag, and is
				// true when both are null.
				if(ProductHelper.isBackInStockEnabledForProduct(variant) != null) {
					isNotifiable = ProductHelper.isBackInStockEnabledForProduct(variant);
				} else {
					if(ProductHelper.isBackInStockEnabledForProduct(product) != null) {
						isNotifiable = ProductHelper.isBackInStockEnabledForProduct(product);
					} else {
						isNotifiable = true;
					}
				}

				for (Map.Entry<VariationAttribute.Identifier, VariationAttributeValue.Identifier> entry : variantConfiguration.entrySet()) {
					if (!configurationStates.containsKey(entry.getKey())) {
						configurationStates.put(entry.getKey(), new HashMap<>());
					}

					Map<VariationAttributeValue.Identifier, ConfigurableItemOption.ItemOptionState> valueStates = configurationStates.get(entry.getKey());
					if (!valueStates.containsKey(entry.getValue())) {
						valueStates.put(entry.getValue(), new ConfigurableItemOption.ItemOptionState(ConfigurableItemOption.State.COMPLETELY_UNAVAILABLE, isNotifiable));
					}

					boolean isBuyable = availabilities.getAvailability(variant).isPurchaseAllowed();
					if (isBuyable) {
						// The notifiable flag is taken from the variant that created or last
						// raised the entry. A later variant that is not buyable leaves an existing
						// entry unchanged.
						valueStates.put(entry.getValue(), new ConfigurableItemOption.ItemOptionState(valueStates.get(entry.getValue()).getState().max(ConfigurableItemOption.State.CONFIGURATION_UNAVAILABLE), isNotifiable));

						// For example, with the size removed from {colour: red, size: L}, the
						// configuration is {colour: red}. A buyable (red, M) makes M available,
						// while a sold-out (red, L) with no other buyable L leaves L completely
						// unavailable.
						if (variantConfiguration.containsAll(configuration)) {
							valueStates.put(entry.getValue(), new ConfigurableItemOption.ItemOptionState(valueStates.get(entry.getValue()).getState().max(ConfigurableItemOption.State.AVAILABLE), isNotifiable));
						}
					}
				}
			}
			return new ConfigurableItemOptionStates(configurationStates);
		});
	}

	@Override
	public void resetConfiguration() {
		// The reset wiring maps this token to the latest default configuration, which replaces
		// every current selection.
		resetConfigurationSubject.onNext(RESET_TOKEN);
	}

	@Override
	public String getType() {
		// Type tag for the variable-product kind.
		return "variable";
	}
}
