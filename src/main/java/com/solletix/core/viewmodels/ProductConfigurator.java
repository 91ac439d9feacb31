package com.solletix.core.viewmodels;

import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOption;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Holds what the customer chose for one product (nothing for a fixed product, a value per
 * variation attribute for a variable one) and tells which product that yields, whether it can be
 * bought and at which price.
 */
public abstract class ProductConfigurator {
	protected final ProductRepository repository;
	protected final ProductPair productPair;

	public ProductConfigurator(ProductRepository repository, ProductPair productPair) {
		this.repository = repository;
		this.productPair = productPair;
	}

	/**
	 * The product itself, before any choice: the outlined product until the detailed one arrives.
	 */
	public Observable<ProductInfo> getMasterProductInfo() {
		return productPair.product.map(p -> (ProductInfo) p);
	}

	/**
	 * The product as the current choice shows it.
	 */
	public abstract Observable<ProductInfo> getProductInfo();

	/**
	 * The configuration a cart line was stored with; null when there is none.
	 */
	public abstract ProductConfiguration<?, ?> getConfiguration(ProductCartItemLocalState cartItem);

	public abstract Observable<Availability> getAvailability();

	public abstract Observable<Optional<ActionableProduct>> getActionableProduct();

	public abstract Observable<Optional<Product>> getFullyConfiguredProduct();

	public abstract Observable<Boolean> getConfigurationCouldYieldBuyableProduct();

	public abstract Observable<Boolean> getConfigurationCouldYieldNotifiableProduct();

	public abstract Observable<Boolean> getConfigurationIsExistingProduct();

	/**
	 * The items to choose, without those the store fixes in advance.
	 */
	public Observable<List<ConfigurableItem>> getConfigurableItems() {
		return getConfigurableItems(false);
	}

	public abstract Observable<List<ConfigurableItem>> getConfigurableItems(boolean includePreconfigured);

	public abstract Observable<List<ConfigurableItem>> getUnconfiguredItems();

	public abstract Observable<List<ConfigurableItemOption>> getConfigurableOptions(ConfigurableItem item);

	public abstract void updateConfiguration(ConfigurableItem item, ConfigurableItemOption selectedOption);

	public abstract void resetConfiguration();

	public abstract String getType();
}
