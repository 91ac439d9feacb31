/*
 * Builds ProductConfigurator instances for products, choosing between a simple and a variable
 * configurator. The variable kind gets the shared services injected here plus the default
 * configuration strategy. create() picks the kind from saved cart state, restoring a saved
 * configuration when one exists.
 */
package com.solletix.core.viewmodels.configuration;

import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.room.entities.cart.ConfigurationEntry;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.models.catalog.products.SimpleProductConfigurator;
import com.solletix.core.models.catalog.products.VariableProductConfiguration;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.VariableProductConfigurator;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProductConfiguratorFactory {
    /**
     * Read once in the constructor from StoreConfiguration and reused for every variable
     * configurator this singleton builds.
     */
    private final VariableProductConfigurator.ConfigurationStrategy strategy;
    private final DataCore dataCore;
    private final ProductRepository repository;
    private final LastSelectedSizeStorage lastSelectedSizeStorage;
    private final StorefrontApiController sfApiController;
    private final CrashReporter crashReporter;

    @Inject
    public ProductConfiguratorFactory(DataCore dataCore, ProductRepository repository, StoreConfiguration configuration, LastSelectedSizeStorage lastSelectedSizeStorage, StorefrontApiController sfApiController, CrashReporter crashReporter) {
        this.dataCore = dataCore;
        this.repository = repository;
        this.strategy = configuration.getDefaultConfigurationStrategy();
        this.lastSelectedSizeStorage = lastSelectedSizeStorage;
        this.sfApiController = sfApiController;
        this.crashReporter = crashReporter;
    }

    /**
     * Simple configurators need only the repository and the product.
     */
    public ProductConfigurator createSimpleConfigurator(ProductPair product) {
        return new SimpleProductConfigurator(repository, product);
    }

    public ProductConfigurator createVariableConfigurator(ProductPair product) {
        return new VariableProductConfigurator(dataCore, repository, product, strategy, lastSelectedSizeStorage, sfApiController, crashReporter);
    }

    /**
     * A local state with a child product id gets a variable configurator restored from its saved
     * configuration entries. A local state without one, or a server state alone, gets a simple
     * configurator. When both are null it returns null, so callers must handle that. The local
     * state wins when both are present.
     */
    public ProductConfigurator create(ProductCartItemLocalState localState, ProductCartItemServerState serverState, Observable<DetailedProduct> product) {
        // The pair is built before the checks, so it is created even on the null path.
        ProductPair pair = new ProductPair(product);

        if (localState != null) {
            if (localState.getChildProductId() != null) {
                VariableProductConfiguration configuration = ConfigurationEntry.Companion.configuration(localState.getConfigurationEntries());
                return new VariableProductConfigurator(dataCore, repository, pair, strategy, configuration, lastSelectedSizeStorage, sfApiController, crashReporter);
            } else {
                return new SimpleProductConfigurator(repository, pair);
            }
        } else if (serverState != null) {
            return new SimpleProductConfigurator(repository, pair);
        } else {
            return null;
        }
    }
}
