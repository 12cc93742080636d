/*
 * Gives each endpoint client two ways to send: enqueueGet builds a TextPostRequest and enqueuePost
 * builds a JsonPostRequest. Each is registered by tag and enqueued through ViewFinder, then
 * recorded in requests. Before sending, each method passes a CallbackTask to Logger.dispatch to
 * announce the start, and drops finished entries from the list.
 */
package app.network.api;

import app.coroutines.context.Logger;
import app.network2.JsonPostRequest;
import app.network2.TextPostRequest;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import kc.ViewFinder;

import qb.Intrinsics;

import callbacks.ResultCallback;

/**
 * Base for the endpoint clients. It keeps the requests it enqueued that have not finished so that
 * clearCache can cancel them.
 */
public abstract class ApiClient {
    /**
     * Entries leave this list only through pruneFinished or clearCache.
     */
    public final ArrayList<Request> requests;

    /**
     * Either branch starts with an empty list, so the argument does not change the result.
     */
    public ApiClient(int i) {
        if (i != 1) {
            this.requests = new ArrayList<>();
            return;
        }
        this.requests = new ArrayList<>();
    }

    /**
     * Cancels every tracked request first, then empties the shared request queue's cache if one exists.
     */
    public final void clearCache() {
        Iterator it = this.requests.iterator();
        while (it.hasNext()) {
            ((Request) it.next()).cancel();
        }
        this.requests.clear();
        // The queue is held statically by ViewFinder and may be null; in that case only the
        // cancellations happen.
        RequestQueue cacheHolder = ViewFinder.cacheHolder;
        if (cacheHolder != null) {
            cacheHolder.getCache().clear();
        }
    }

    public final void enqueueGet(String str, Type type, ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter("endpoint", str);
        // The start notification is dispatched before the request object exists; kind 0 here and
        // kind 1 in enqueuePost both end in onRequestStarted.
        Logger.dispatch(new CallbackTask(resultCallback, 0));
        // Pruning runs before the new request is added, so the new one, not yet delivered, is
        // never dropped in the same call.
        pruneFinished();
        ArrayList<Request> arrayList = this.requests;
        TextPostRequest textPostRequest = new TextPostRequest(str, type, resultCallback);
        ViewFinder.registerTag(textPostRequest.getTag());
        ViewFinder.enqueue(textPostRequest);
        arrayList.add(textPostRequest);
    }

    public final void enqueuePost(String str, Object obj, Type type, ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter("endpoint", str);
        Logger.dispatch(new CallbackTask(resultCallback, 1));
        pruneFinished();
        ArrayList<Request> arrayList = this.requests;
        JsonPostRequest jsonPostRequest = new JsonPostRequest(str, obj, type, resultCallback);
        ViewFinder.registerTag(jsonPostRequest.getTag());
        ViewFinder.enqueue(jsonPostRequest);
        arrayList.add(jsonPostRequest);
    }

    private void pruneFinished() {
        Iterator<Request> it = this.requests.iterator();
        while (it.hasNext()) {
            Request request = it.next();
            // Volley marks a request delivered once its response has been posted, so such entries
            // no longer need cancelling.
            if (request.isCanceled() || request.hasHadResponseDelivered()) {
                it.remove();
            }
        }
    }
}
