package com.solletix.core.models.home

/**
 * Subclasses of this class represent a supported linked resource which can be rendered by the app.
 */
abstract class LinkedResource {
    /**
     * A resource representing a category in the catalog.
     */
    class Category(val categoryId: String) : LinkedResource()

    /**
     * A resource representing a product in the catalog.
     */
    class Product(val productId: String) : LinkedResource()

    /**
     * A resource representing an URL that can be opened with the inapp browser.
     * [url] the url of the web page that should be opened.
     */
    class Web(val url: String) : LinkedResource()

    /**
     * A resource representing a content extension.
     * [url] the url of the content extension that should be opened.
     */
    class ContentExtension(val title: String, val url: String) : LinkedResource()

    /**
     * A resource representing a lookbook.
     */
    class Lookbook(val lookbookId: Int) : LinkedResource()

    /**
     * A resource representing a look in a lookbook to be opened in the look detail screen.
     * [lookbookId] the id of the lookbook the look belongs to.
     * [lookId] the id of the look that should be shown in the look detail screen
     */
    class LookbookLook(val lookbookId: Int, val lookId: Int) : LinkedResource()

    /**
     * A resource representing a deeplink which can be used to resolve to a navigation request.
     * [url] the url of the deeplink that should be resolved into a navigation request.
     */
    class Deeplink(val url: String) : LinkedResource()

    /**
     * A resource which represents a brand or social story to be opened in the story detail view.
     */
    class Story(val storyId: String) : LinkedResource()

    /**
     * A resource representing a linked resource which is currently not supported by the app.
     */
    class Unsupported : LinkedResource()
}
