/*
 * Runs a ContentLoaderAction built from the timeout, session, repository, key, token and locale
 * inside withContext, using scope as the context, and returns its result once it completes.
 */
package unnamed

import kotlinx.coroutines.withContext

class ContentLoader(

    private val timeout: Long,
    private val session: TrackingCallback,
    private val scope: AnimationCallback,
    private val repository: ContentRepository,
    private val key: String,
    private val token: String,
    private val locale: String
) {

    suspend operator fun invoke() = withContext(

        scope,

        ContentLoaderAction(

            timeout,
            session,
            scope,
            repository,
            key,
            token,
            locale,
            null
        )
    )
}
