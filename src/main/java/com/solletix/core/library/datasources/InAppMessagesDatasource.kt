/*
 * Supplies the in-app messages for one placement as an Observable built on scope.inAppMessages,
 * keeping items whose isValid accepts the current time from systemUtilProvider and whose
 * placements contain the placement.
 */
package com.solletix.core.library.datasources

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.SessionScope
import com.solletix.core.library.util.F
import com.solletix.core.models.cart.InAppMessage
import com.solletix.core.util.SystemUtilProvider
import io.reactivex.rxjava3.core.Observable
import java.util.Date

class InAppMessagesDatasource(
    var accountManager: AccountManager,
    var scope: SessionScope,
    var systemUtilProvider: SystemUtilProvider
) {

  companion object {
    fun create(
        accountManager: AccountManager,
        scope: SessionScope,
        systemUtilProvider: SystemUtilProvider
    ): InAppMessagesDatasource {
      return InAppMessagesDatasource(
          accountManager = accountManager, scope = scope, systemUtilProvider = systemUtilProvider)
    }
  }

  fun getInAppMessages(placement: String): Observable<List<InAppMessage>> {
    // The time is read once per call, so every later emission of scope.inAppMessages is checked
    // against that same moment; call again to check against a newer time.
    val nowDate = Date().apply { time = systemUtilProvider.currentTimeMillis() }

    return scope.inAppMessages
        .map { F.filter(it) { item -> item.isValid(nowDate) && item.placements.contains(placement)  } }
        .doOnNext { list ->
          // Newest messages first
          list.sortByDescending { it.publishDate }
        }
  }
}
