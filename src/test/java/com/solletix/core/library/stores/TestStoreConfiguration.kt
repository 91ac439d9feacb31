package com.solletix.core.library.stores

/** The store configuration the tests share: a release build of store "shop" on a made-up API host. */
open class TestStoreConfiguration : StoreConfiguration(BuildType.RELEASE) {
    override fun getMerchantIdentifier() = "shop"
    override fun getVersionName() = "1.0"
    override fun getEffectiveApiEndpoint() = "https://shop.api.example/v4"
    override fun getAppDisplayName() = "Shop"
}
