/*
 * Configures a product with no choices, so the pair's detailed product is itself the product to
 * buy and every configuration stream reports no configuration or empty lists. Availability starts
 * from what the pair's product says of itself and switches to the repository's availability set
 * once a detailed product arrives. The actionable-product and buyability streams build on that
 * availability. Updates and resets do nothing.
 */
package com.solletix.core.models.catalog.products;

import com.solletix.core.library.reactive.helpers.Placeholder;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.Optional;
import com.solletix.core.util.ProductHelper;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOption;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;

/**
 * Configurator of a product that has nothing to choose: the detailed product is the one bought.
 */
public class SimpleProductConfigurator extends ProductConfigurator {

	public SimpleProductConfigurator(ProductRepository repository, ProductPair productPair) {
		super(repository, productPair);
	}

	@Override
	public Observable<ProductInfo> getProductInfo() {
		return getMasterProductInfo();
	}

	@Override
	public ProductConfiguration<?, ?> getConfiguration(ProductCartItemLocalState cartItem) {
		// There is nothing to restore, so every cart line maps to no configuration.
		return null;
	}

	@Override
	public Observable<Availability> getAvailability() {
		// The product's own availability is shown until the repository answers.
		Observable<Availability> placeholder = productPair.product.map(Availability::defaultAvailabilityForProduct);
		// switchMap drops the lookup for an earlier detailed product when a newer one arrives.
		// distinctUntilChanged compares Availability as a data class, so an answer with the same
		// purchase flag and prices is not emitted twice.
		return productPair.detailedProduct
				.switchMap(product -> repository.getAvailabilitySet(product.getId()).map(set -> set.getAvailability(product)))
				.compose(new Placeholder<>(placeholder))
				.distinctUntilChanged();
	}

	@Override
	public Observable<Optional<ActionableProduct>> getActionableProduct() {
		// combineLatest waits for both a detailed product and an availability, then emits again on
		// each change of either. The supplied factory builds a fresh configurator over the same
		// pair.
		return Observable.combineLatest(productPair.detailedProduct, getAvailability(), (product, availability) ->
				Optional.of(new ActionableProduct(product, product, availability, productPair.customisation, () -> new SimpleProductConfigurator(repository, productPair))))
				.distinctUntilChanged();
	}

	@Override
	public Observable<Optional<Product>> getFullyConfiguredProduct() {
		// Emits as soon as the detailed product arrives, since nothing has to be chosen first.
		return productPair.detailedProduct.map(Optional::<Product>of);
	}

	@Override
	public Observable<Boolean> getConfigurationCouldYieldBuyableProduct() {
		return getAvailability().map(Availability::isPurchaseAllowed).distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> getConfigurationCouldYieldNotifiableProduct() {
		// A product whose back-in-stock setting is unset counts as notifiable.
		return productPair.product.map(p -> {
			Boolean notifiable = ProductHelper.isBackInStockEnabledForProduct(p);
			return notifiable != null ? notifiable : true;
		}).distinctUntilChanged();
	}

	@Override
	public Observable<Boolean> getConfigurationIsExistingProduct() {
		return productPair.detailedProduct.map(p -> p.getIdentifier() != null).distinctUntilChanged();
	}

	@Override
	public Observable<List<ConfigurableItem>> getConfigurableItems(boolean includePreconfigured) {
		// includePreconfigured changes nothing here, because there is never anything to configure.
		return Observable.just(Collections.emptyList());
	}

	@Override
	public Observable<List<ConfigurableItem>> getUnconfiguredItems() {
		return Observable.just(Collections.emptyList());
	}

	@Override
	public Observable<List<ConfigurableItemOption>> getConfigurableOptions(ConfigurableItem item) {
		return Observable.just(Collections.emptyList());
	}

	@Override
	public void updateConfiguration(ConfigurableItem item, ConfigurableItemOption selectedOption) {
		// nothing to choose
	}

	@Override
	public void resetConfiguration() {
		// nothing to reset
	}

	@Override
	public String getType() {
		return "simple";
	}
}
