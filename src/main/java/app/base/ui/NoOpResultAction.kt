/*
 * Singleton ApiResult callback that does nothing, for calls whose result is not used.
 */
package app.base.ui

import app.net.api.ApiClient

object NoOpResultAction : (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
    }
}
