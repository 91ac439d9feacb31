/*
 * Turns parsed JSON store, store-tag and availability records into core models and writes each one
 * into the DataCore entity store. Each public method maps its input items one by one through a
 * private helper, which stores that single entity with putEntity. It then stores a list entity
 * under the caller's identifier, holding the resulting ids in input order. Stores and tags are
 * deduplicated by id first, keeping the first occurrence, while availability records are not. The
 * list entity is written only after all its items, so the ids it holds have already been stored.
 */
package com.solletix.core.library.datacore

import com.solletix.core.jsonmodels.Store
import com.solletix.core.jsonmodels.Store_availability
import com.solletix.core.jsonmodels.Store_tag
import com.solletix.core.models.storelocator.Availability
import com.solletix.core.models.storelocator.StoreAvailability
import com.solletix.core.models.storelocator.StoreAvailabilityList
import com.solletix.core.models.storelocator.StoreTag
import com.solletix.core.models.storelocator.StoreTags
import com.solletix.core.models.storelocator.Stores
import com.solletix.core.models.storelocator.Store as CoreStore

class StoreParser {

    /**
     * Example: stores with ids a, b, a yield two CoreStores, a then b, and a Stores entity with
     * ids [a, b]. An empty input still writes a Stores entity with no ids.
     */
    fun parseUniqueStores(dataCore: DataCore, identifier: String, jsonStores: List<Store>): List<CoreStore> {
        // The set only tracks ids already seen: add returns false for a repeat, so later
        // duplicates are dropped whatever their other fields hold.
        val filteredStores = LinkedHashSet<String>()
        val uniqueStores = ArrayList<Store>()

        jsonStores.forEach { store ->
            if (filteredStores.add(store.id)) { uniqueStores.add(store) }
        }

        val stores = uniqueStores.map { store ->
            parseStore(dataCore, store)
        }

        dataCore.putEntity(Stores(identifier, stores.map { it.id }))

        return stores
    }

    /**
     * Tags are deduplicated the same way as in parseUniqueStores, keeping the first tag for each
     * id, and their ids are recorded under identifier as a StoreTags entity.
     */
    fun parseUniqueAvailableStoreTags(dataCore: DataCore, identifier: String, jsonStoreTags: List<Store_tag>): List<StoreTag> {
        val filteredStoreTags = LinkedHashSet<String>()
        val uniqueStoreTags = ArrayList<Store_tag>()

        jsonStoreTags.forEach { storeTag ->
            if (filteredStoreTags.add(storeTag.id)) { uniqueStoreTags.add(storeTag) }
        }

        val storeTags = uniqueStoreTags.map { storeTag ->
            parseAvailableStoreTag(dataCore, storeTag)
        }

        dataCore.putEntity(StoreTags(identifier, storeTags.map { it.id }))

        return storeTags
    }

    /**
     * Unlike the other two public methods this one does not deduplicate, so repeated availability
     * ids are all parsed and listed in the StoreAvailabilityList in input order.
     */
    fun parseStoreAvailabilityList(dataCore: DataCore, identifier: String, jsonStoreAvailability: List<Store_availability>): List<StoreAvailability> {
        val parsedStoreAvailability = jsonStoreAvailability.map { availability ->
            parseStoreAvailability(dataCore, availability)
        }

        dataCore.putEntity(StoreAvailabilityList(identifier, parsedStoreAvailability.map { it.id }))

        return parsedStoreAvailability
    }

    private fun parseStore(dataCore: DataCore, jsonStore: Store): CoreStore {
        val store = CoreStore(CoreStore.Id(jsonStore.id),
            jsonStore.name,
            jsonStore.address,
            jsonStore.opening_hours,
            jsonStore.image,
            jsonStore.coordinates,
            jsonStore.official,
            CoreStore.Contacts(jsonStore.contact_details.telephone,
                jsonStore.contact_details.email),
            jsonStore.tags
        )

        dataCore.putEntity(store)
        return store
    }
    private fun parseAvailableStoreTag(dataCore: DataCore, jsonStoreTag: Store_tag): StoreTag {
        val storeTag = StoreTag(
            StoreTag.Id(jsonStoreTag.id),
            jsonStoreTag.name
        )

        dataCore.putEntity(storeTag)
        return storeTag
    }
    private fun parseStoreAvailability(dataCore: DataCore, jsonStoreAvailability: Store_availability): StoreAvailability {
        // The nested store is built with the same field mapping as parseStore and stored before
        // the availability, so a store entity exists for every availability even though only
        // availability ids are listed.
        val storeId = jsonStoreAvailability.store.id
        val store = CoreStore(CoreStore.Id(storeId), jsonStoreAvailability.store.name,
            jsonStoreAvailability.store.address, jsonStoreAvailability.store.opening_hours,
            jsonStoreAvailability.store.image, jsonStoreAvailability.store.coordinates,
            jsonStoreAvailability.store.official, CoreStore.Contacts(jsonStoreAvailability.store.contact_details.telephone, jsonStoreAvailability.store.contact_details.email), jsonStoreAvailability.store.tags)

        dataCore.putEntity(store)

        val availabilityId = jsonStoreAvailability.availability.id
        // qty is converted with toInt, and a missing qty_min or qty_increment falls back to 1. For
        // example, qty_min null and qty_increment 5 give a minimum of 1 and an increment of 5.
        val availability = Availability(
            availabilityId, jsonStoreAvailability.availability.available,
            jsonStoreAvailability.availability.qty.toInt(), jsonStoreAvailability.availability.qty_min?.toInt() ?: 1,
            jsonStoreAvailability.availability.qty_increment?.toInt() ?: 1,
            jsonStoreAvailability.availability.availability_class, jsonStoreAvailability.availability.message
        )

        // The StoreAvailability is keyed by the availability id, not the store id, so its identity
        // follows the availability record rather than the store.
        val storeAvailability = StoreAvailability(
            StoreAvailability.Id(jsonStoreAvailability.availability.id),
            availability,
            store

        )
        dataCore.putEntity(storeAvailability)
        return storeAvailability
    }
}
