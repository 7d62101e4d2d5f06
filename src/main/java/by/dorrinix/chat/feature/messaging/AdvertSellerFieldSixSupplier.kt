/*
 * Runs one of two background jobs chosen by kind, taking its inputs from five untyped slots that
 * call casts to the types the chosen job needs. Kind 0 waits on a latch. It then starts, for each
 * photo message that has a matching upload, an Rx chain that loads the user id, sends the photo
 * through the presenter and reports back through PhotoMessageCallback on the main thread. Any
 * other kind gets a shared TopicPreferencesStore, creating it when needed, and returns a new
 * TopicSubscriber built from it and the other inputs. The slots must hold the types cast here for
 * the chosen kind, or the casts throw.
 */
package by.dorrinix.chat.feature.messaging

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.snapshots.o_2
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import gallery.GalleryPhoto
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import presenterfunctions.PresenterFunction
import rpc.RpcClient
import io.reactivex.rxjava3.internal.functions.Functions
import rx.RxErrorTransformer
import topics.TopicPreferencesStore
import topics.TopicSubscriber
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService

class AdvertSellerFieldSixSupplier(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val kind: Int) : Callable<Any?> {
    public override fun call(): Any? {
        when (kind) {
            0 -> {
                val countDownLatch: CountDownLatch = first as CountDownLatch
                @Suppress("UNCHECKED_CAST")
                val photos: List<MessageResponse> = second as List<MessageResponse>
                @Suppress("UNCHECKED_CAST")
                val uploadList: Map<String, *> = third as Map<String, *>
                val presenter: DirectChatPresenter = fourth as DirectChatPresenter
                val conversationId: String = fifth as String
                // Wait until every photo upload has been registered
                countDownLatch.await()
                // await blocks the thread running call until the latch reaches zero, so photos and
                // uploadList are read only after that point.
                for (response in photos) {
                    val photo: GalleryPhoto = response.content as GalleryPhoto
                    // Uploads are keyed by the photo uri as a string; a message whose key has no
                    // upload is skipped.
                    val photoKey: String = photo.uri.toString()
                    val upload = uploadList[photoKey]
                    if (upload != null) {
                        val userIdSource = presenter.chatRepository.loadUserId()
                        // Each photo gets its own chain: the user id load feeds a presenter
                        // function with conversationId and the upload, the result is mapped
                        // together with the original response, and PhotoMessageCallback with kind
                        // 0 runs on success.
                        val uploaded = SingleFlatMap(userIdSource, PresenterFunction(presenter, conversationId, upload, 7) as io.reactivex.rxjava3.functions.Function<Any, io.reactivex.rxjava3.core.SingleSource<Any>>)
                        val sent = SingleMap(uploaded, PresenterFunction(presenter, response, conversationId, 8))
                        val withCallback = sent.doOnSuccess(PhotoMessageCallback(presenter, response, conversationId, 0))
                        val request = withCallback.hide()
                        // Work is subscribed on RxJava's single-thread scheduler and observed on
                        // the Android main thread, and errors then pass through the presenter's
                        // error handler.
                        val singleScheduler = io.reactivex.rxjava3.schedulers.Schedulers.single()
                        val subscribed = request.subscribeOn(singleScheduler)
                        val observed = SingleObserveOn(subscribed, AndroidSchedulers.mainThread())
                        val mapped = RxErrorTransformer.transformSingle(observed, DirectChatPresenter.errorHandler)
                            .toObservable()
                            .map(MessageStreamFunctions.MAPPER)
                        // Errors still reaching this point are replaced by an item produced by
                        // MessageStreamFunctions.PREDICATE before the flatMap, so the final
                        // subscriber receives items.
                        val filtered = ObservableOnErrorReturn(mapped, MessageStreamFunctions.PREDICATE)
                        val flattened = filtered.flatMap(SingleFromCallable(MessageResultFunctions.TO_RESULT))
                        // subscribe returns at once, so the loop does not wait for any send to
                        // finish.
                        flattened.subscribe(LambdaObserver(PhotoMessageCallback(presenter, response, conversationId, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
                    }
                }
                // Unit is returned as soon as every chain has been started.
                return Unit
            }
            else -> {
                val context: Context = first as Context
                val executor: ScheduledExecutorService = second as ScheduledExecutorService
                val firebaseMessaging: FirebaseMessaging = third as FirebaseMessaging
                val metadata: o_2 = fourth as o_2
                val rpc: RpcClient = fifth as RpcClient
                // The store is shared through a WeakReference held on the class, and the lookup
                // and creation run under the class lock so two concurrent callers cannot both
                // create one. If the referenced store has been garbage collected, get returns null
                // and a new store is created.
                val store: TopicPreferencesStore = synchronized(TopicPreferencesStore::class.java) {
                    val reference = TopicPreferencesStore.instanceRef
                    var existing: TopicPreferencesStore? = reference?.get() as TopicPreferencesStore?
                    if (existing == null) {
                        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                        existing = TopicPreferencesStore(sharedPreferences, executor)
                        // initialize runs before the reference is published, so other callers
                        // taking the lock only ever see an initialized store.
                        existing.initialize()
                        TopicPreferencesStore.instanceRef = WeakReference(existing)
                    }
                    existing
                }
                // A new TopicSubscriber is created on every call; only the store is shared between
                // calls.
                return TopicSubscriber(firebaseMessaging, metadata, store, rpc, context, executor)
            }
        }
    }

}
