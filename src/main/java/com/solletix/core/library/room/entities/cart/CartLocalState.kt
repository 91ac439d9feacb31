package com.solletix.core.library.room.entities.cart

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The cart as the user made it on this device; its lines point to it by idTemp.
 */
@Entity(tableName = "cart_local_state")
data class CartLocalState(@PrimaryKey val idTemp: String)
