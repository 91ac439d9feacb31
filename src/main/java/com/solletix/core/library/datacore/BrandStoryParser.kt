/*
 * Converts a JSON-model story set into the app's Stories model, keeping its id and copying each
 * page field by field. Each page's resource is turned into a LinkedResource by
 * LinkedResourceParser, which yields null for types it doesn't map.
 */
package com.solletix.core.library.datacore

import com.solletix.core.jsonmodels.Story_pages
import com.solletix.core.models.brandstories.Stories
import com.solletix.core.models.brandstories.StoryPage

class BrandStoryParser {

    companion object {
        fun parseBrandStories(jsonStories: com.solletix.core.jsonmodels.Stories): Stories {
            return Stories(
                jsonStories.id,
                parseStoryPages(jsonStories.pages)
            )
        }

        private fun parseStoryPages(jsonStoryPages: List<Story_pages>): List<StoryPage> {
            // Output order and length match the input, and an empty list gives an empty list.
            return jsonStoryPages.map { jsonStoryPage ->
                StoryPage(
                    jsonStoryPage.type,
                    jsonStoryPage.image,
                    jsonStoryPage.video,
                    jsonStoryPage.placeholder,
                    jsonStoryPage.title,
                    jsonStoryPage.message,
                    jsonStoryPage.id,
                    LinkedResourceParser.parseLinkedResource(jsonStoryPage.resource),
                    jsonStoryPage.button_title
                )
            }
        }
    }
}
