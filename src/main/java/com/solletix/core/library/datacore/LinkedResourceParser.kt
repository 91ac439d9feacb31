/*
 * Maps a JSON resource to a LinkedResource variant chosen by its type, reading id, title, url or
 * meta depending on the variant. Types without a branch return null.
 */
package com.solletix.core.library.datacore

import com.solletix.core.jsonmodels.Resource
import com.solletix.core.models.home.LinkedResource

class LinkedResourceParser {

    companion object {

        fun parseLinkedResource(resource: Resource): LinkedResource? {
            return when (resource.type) {
                Resource.Type.CATEGORY -> LinkedResource.Category(resource.id)
                // Lookbook ids must parse as Int. A non-numeric id such as "abc", or an
                // overflowing one such as "2147483648", gives Unsupported instead of throwing.
                Resource.Type.LOOKBOOK -> try {
                    LinkedResource.Lookbook(resource.id.toInt())
                } catch (e: NumberFormatException) {
                    LinkedResource.Unsupported()
                }
                Resource.Type.LOOKBOOK_LOOK -> try {
                    // Only the look id is parsed; meta.lookbook_id is passed through unchanged.
                    LinkedResource.LookbookLook(resource.meta.lookbook_id, resource.id.toInt())
                } catch (e: java.lang.NumberFormatException) {
                    LinkedResource.Unsupported()
                }
                Resource.Type.PRODUCT -> LinkedResource.Product(resource.id)
                Resource.Type.URL -> LinkedResource.Web(resource.id)
                Resource.Type.CONTENTEXTENSION -> LinkedResource.ContentExtension(resource.title, resource.url)
                Resource.Type.DEEPLINK -> LinkedResource.Deeplink(resource.url)
                Resource.Type.STORY -> LinkedResource.Story(resource.id)
                else -> null
            }
        }
    }
}
