/*
 * Defines two platform constants, IOS and ANDROID.
 */
package unnamed

enum class Platform {
    /**
     * Declaration order sets ordinals: IOS is 0, ANDROID is 1.
     */
    IOS,
    ANDROID
}
