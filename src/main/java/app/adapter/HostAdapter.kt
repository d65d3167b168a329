/*
 * Adapts a single class to many unrelated callback interfaces, so one type can stand in as a menu
 * callback, action-bar delegate, SQLite driver, billing result callback, WebView message listener,
 * task continuation and more. Each instance holds a numeric kind and a target object, and each
 * constructor fixes both. A callback method casts target to the type it needs and acts on it. A
 * few methods also branch on kind, so the kind and target chosen at construction decide which
 * paths are usable. Calling a method whose cast does not match the stored target throws
 * ClassCastException.
 */
package app.adapter

import android.app.Activity
import android.app.Application
import android.content.ClipDescription
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import activityresult.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.datastore.core.State

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.ads.nonagon.signalgeneration.r_2
import com.google.android.gms.internal.ads.Cq
import com.google.android.gms.internal.ads.Jv
import com.google.android.gms.internal.ads.Xi
import com.google.android.gms.internal.ads.ps
import com.google.android.gms.internal.ads.wt
import com.google.android.gms.internal.ads.zr
import com.google.android.gms.internal.ads.zw
import com.google.android.gms.internal.consent_sdk.B_2
import com.google.android.gms.internal.consent_sdk.C_2
import com.google.android.gms.internal.consent_sdk.u_2
import com.google.android.gms.internal.consent_sdk.v_2
import com.google.android.gms.internal.play_billing.zzie
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldarix.einbuergerungstest.R
import com.veldarix.einbuergerungstest.activity.MainActivity

import g.D_2

import androidx.webkit.WebMessageCompat
import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebViewFeatureInternal

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import kotlin.NoWhenBranchMatchedException

import m.a1_2

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface.WebMessagePayloadType
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Shared callback implementation; [kind] selects the behaviour used by each method.
class HostAdapter :
 WebMessageListenerBoundaryInterface 
,androidx.appcompat.view.menu.MenuBuilder.Callback
,N1.h
,ActivityResultCallback
,androidx.sqlite.SQLiteDriver
,c3.a
,Jv
,B_2
,SuccessContinuation
,androidx.appcompat.app.ActionBarDrawerToggle.Delegate
,m.a1_2 {

    // Code chosen by the constructor. Only a_3, setActionBarUpIndicator, isNavigationVisible,
    // getThemeUpIndicator, setActionBarDescription and getActionBarThemedContext branch on it.
    // Every other method ignores it and casts target directly.
    val kind: Int
    // Object that the callbacks act on. Each method casts it to its own expected type, so the
    // runtime type must match the method being called, or the cast throws.
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // With kind 22, target must be a C_2 whose field c holds the Application, and f_2 is built
    // from it. Every other kind passes u_2.b through v_2.c and then hands it, with target as a
    // C1.e_2, to j_2.
    override fun a_3(): Any {
        return when (kind) {
            22 -> {
                val application = (target as C_2).c as Application
                com.google.android.gms.internal.consent_sdk.f_2(application)
            }
            else -> {
                val dependency = u_2.b
                v_2.c(dependency)
                com.google.android.gms.internal.consent_sdk.j_2(target as C1.e_2, dependency)
            }
        }
    }


    // Builds the request parcel in a fixed order: interface token, presence flag, then the
    // request's own fields. It then sends the parcel as transaction code 1 on the service's
    // binder. If transact throws, the finally block still recycles the parcel, the task result is
    // never set, and the exception propagates.
    override fun accept(client: Any?, completion: Any?) {
        val remoteClient = client as Q1.d_2
        val taskSource = completion as TaskCompletionSource
        val service = remoteClient.t() as Q1.a
        val request = target as O1.m_2?
        val parcel = Parcel.obtain()

        parcel.writeInterfaceToken(service.v)

        // reads the static field, which forces its class to be initialised
        Z1.b_2.a_2

        // A null request writes only the flag 0. A present one writes 1 followed by its contents,
        // so the reader can tell the two cases apart.
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }

        try {
            // FLAG_ONEWAY makes this a one-way call, so no reply parcel is used and the caller does
            // not wait for the remote side.
            service.u.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }

        // Completes the task once the one-way call is dispatched, not when the remote side has
        // handled it.
        taskSource.setResult(null)
    }


    // Each call wraps the target open helper's writable database in a new connection object, and
    // the helper opens or creates the database on first access. Only valid for kind 19 instances
    // built from an open helper.
    override fun open(fileName: String): androidx.sqlite.SQLiteConnection {
        return androidx.room.driver.SupportSQLiteConnection((target as androidx.sqlite.db.SupportSQLiteOpenHelper).writableDatabase)
    }


    // Reads the selected-item listener of the target BottomNavigationView by reflection. When one
    // is set, it must be the MainActivity. The activity then records the chosen id and swaps in
    // the matching fragment. With no listener nothing happens.
    override fun onMenuItemSelected(menu: androidx.appcompat.view.menu.MenuBuilder, item: MenuItem): Boolean {
        // The view's item-selected listener, a private field in Material 1.2.1
        val listener = BottomNavigationView::class.java.getDeclaredField("selectedListener").apply { isAccessible = true }.get(target)
        if (listener != null) {
            val activity = listener as MainActivity
            val itemId = item.itemId
            activity.selectedFragmentId = itemId
            val fragment: androidx.fragment.app.Fragment
            if (itemId == R.id.secondFragment) {
                fragment = activity.secondFragment
            } else if (itemId == R.id.thirdFragment) {
                fragment = activity.thirdFragment
            } else if (itemId == R.id.homeFragment) {
                fragment = activity.homeFragment
            } else {
                Log.e("MainActivity", "onNavigationItemSelected: Unknown fragment: " + activity.selectedFragmentId)
                fragment = activity.homeFragment
            }

            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // replace removes whatever fragment the container holds before adding this one. commit
            // schedules the change rather than running it at once.
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
        }
        // Returns false whether or not a fragment was switched, so the MenuBuilder is told the
        // event was not consumed.
        return false
    }


    // Kind 26 uses the framework ActionBar of the target Activity. Other kinds treat target as a
    // D_2, call its C() before reading H, and use that support action bar. With no action bar,
    // nothing is changed.
    override fun setActionBarUpIndicator(indicator: Drawable?, contentDescription: Int) {
        when (kind) {
            26 -> {
                val actionBar = (target as Activity).actionBar
                if (actionBar != null) {
                    actionBar.setHomeAsUpIndicator(indicator)
                    actionBar.setHomeActionContentDescription(contentDescription)
                }
            }
            else -> {
                val delegate = target as D_2
                delegate.C()
                val supportActionBar = delegate.H
                if (supportActionBar != null) {
                    supportActionBar.setHomeAsUpIndicator(indicator)
                    supportActionBar.setHomeActionContentDescription(contentDescription)
                }
            }
        }
    }


    override fun isNavigationVisible(): Boolean {
        return when (kind) {
            26 -> {
                // Bit 4 is ActionBar.DISPLAY_HOME_AS_UP. For example, displayOptions 0x0E gives
                // 0x0E and 4 = 4, so true. 0x0A gives 0, so false. A missing action bar also gives
                // false.
                val actionBar = (target as Activity).actionBar
                (actionBar != null) && ((actionBar.displayOptions and 4) != 0)
            }
            else -> {
                val delegate = target as D_2
                delegate.C()
                val supportActionBar = delegate.H
                (supportActionBar != null) && ((supportActionBar.displayOptions and 4) != 0)
            }
        }
    }


    // Kind 26 reads the platform homeAsUpIndicator attribute through the actionBarStyle default
    // style of the themed context. Other kinds read the AppCompat attribute from the delegate's
    // z() context. The array is recycled after the drawable is fetched, and the result is null
    // when the theme sets no indicator.
    override fun getThemeUpIndicator(): Drawable? {
        when (kind) {
            26 -> {
                val array = getActionBarThemedContext().obtainStyledAttributes(null, intArrayOf(android.R.attr.homeAsUpIndicator),
                    android.R.attr.actionBarStyle, 0)
                val drawable = array.getDrawable(0)
                array.recycle()
                return drawable
            }
            else -> {
                val attributes = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes((target as D_2).z(), null, intArrayOf(androidx.appcompat.R.attr.homeAsUpIndicator))
                val drawable = attributes.getDrawable(0)
                attributes.recycle()
                return drawable
            }
        }
    }


    // Forwards the external offer flow result to the billing activity's result receiver, then
    // closes the activity. The bundle starts as the result intent's extras, or null when no intent
    // came back.
    override fun onActivityResult(result: Any?) {
        val activity = target as ProxyBillingActivityV2
        val activityResult = result as ActivityResult
        val data = activityResult.data
        val resultCode = activityResult.resultCode
        var bundle: Bundle?
        if (data == null) {
            bundle = null
        } else {
            bundle = data.getExtras()
        }
        // Any result code other than RESULT_OK is logged as an error, and a bundle is created so
        // the error details can be attached even when no data came back.
        if (resultCode != Activity.RESULT_OK) {
            if (bundle == null) {
                bundle = Bundle()
            }
            com.google.android.gms.internal.play_billing.n_2.i("ProxyBillingActivityV2",
                "External offer flow finished with resultCode: " + resultCode)
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", zzie.ERROR_IN_ACTIVITY_RESULT.a())
            bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: " + resultCode)
        }
        // Derived by n_2.e from the result intent alone, since resultCode is not passed in. A
        // non-zero value is logged after sending.
        val responseCode = com.google.android.gms.internal.play_billing.n_2.e(data, "ProxyBillingActivityV2").a_2
        val receiver = activity.Q
        if (receiver != null) {
            // The bundle may still be null here: a RESULT_OK result with no intent or no extras
            // adds nothing.
            receiver.send(responseCode, bundle)
        } else {
            com.google.android.gms.internal.play_billing.n_2.i("ProxyBillingActivityV2",
                "External offer flow result receiver is null")
        }
        if (responseCode != 0) {
            com.google.android.gms.internal.play_billing.n_2.i("ProxyBillingActivityV2",
                "External offer flow finished with billing responseCode: " + responseCode)
        }
        // The activity finishes on every path, including when the receiver is missing.
        activity.finish()
    }


    // Feature names this listener reports across the WebView support-library boundary.
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER" , "WEB_MESSAGE_ARRAY_BUFFER")
    }


    // Same kind split as setActionBarUpIndicator, but it changes only the content description and
    // leaves the drawable as it is.
    override fun setActionBarDescription(contentDescription: Int) {
        when (kind) {
            26 -> {
                val actionBar = (target as Activity).actionBar
                if (actionBar != null) {
                    actionBar.setHomeActionContentDescription(contentDescription)
                }
            }
            else -> {
                val delegate = target as D_2
                delegate.C()
                val supportActionBar = delegate.H
                if (supportActionBar != null) {
                    supportActionBar.setHomeActionContentDescription(contentDescription)
                }
            }
        }
    }


    // Reads the flow's raw stored value and maps the internal null marker to a real null before
    // casting to State.
    fun getValue(): State? {
        val stateFlow = target as kotlinx.coroutines.flow.n_2
        val nullMarker = kotlinx.coroutines.flow.internal.b_2.b
        val current = kotlinx.coroutines.flow.n_2.x.get(stateFlow)
        return (if (current === nullMarker) null else current) as State?
    }


    // Menu mode changes are ignored.
    override fun onMenuModeChange(menu: androidx.appcompat.view.menu.MenuBuilder) {
    }


    // Only an attached view is set to GONE. Target's a(0) runs whether or not the view had a
    // parent.
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as K2.h).a(0)
    }


    // Kind 26 prefers the action bar's themed context and falls back to the Activity itself when
    // there is no action bar. Other kinds return the delegate's z().
    override fun getActionBarThemedContext(): Context {
        when (kind) {
            26 -> {
                val activity = target as Activity
                val actionBar = activity.actionBar
                return if (actionBar != null) actionBar.themedContext else activity
            }
            else -> {
                return (target as D_2).z()
            }
        }
    }


    // Compare-and-set loop; a current Data state is only replaced by a newer version.
    fun setState(newState: State) {
        val stateFlow = target as kotlinx.coroutines.flow.n_2
        // expected holds the value read for the compare-and-set and update holds the value to
        // write. The loop repeats whenever d fails because another writer changed the value in
        // between.
        var expected: Any?
        var update: Any?
        do {
            update = kotlinx.coroutines.flow.internal.b_2.b
            expected = kotlinx.coroutines.flow.n_2.x.get(stateFlow)
            // The stored null marker becomes null for the type checks below and is restored before
            // the compare, so d compares against the value actually stored.
            if (expected === update) {
                expected = null
            }
            var state = expected as State?
            if (state !is androidx.datastore.core.ReadException && state != androidx.datastore.core.UnInitialized.INSTANCE) {
                if (state !is androidx.datastore.core.Data) {
                    if (state !is androidx.datastore.core.Final) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.version > state.version) {
                    state = newState
                }
            } else {
                state = newState
            }
            if (expected == null) {
                expected = update
            }
            if (state != null) {
                update = state
            }
        } while (!stateFlow.d(expected, update))
    }


    // Passes the bundle to target's a, along with the two fixed string arguments.
    override fun n(bundle: Bundle?) {
        (target as V2.b_2).a("clx", "_ae", bundle)
    }


    // Turns a posted WebView message into a payload, then handles JSON session commands on the
    // target's session store. The array-buffer-aware accessor is used when the WebView supports
    // it. Otherwise the legacy getData string is used.
    override fun onPostMessage(view: WebView, message: InvocationHandler, uri: Uri, isMainFrame: Boolean, replyHandler: InvocationHandler) {
        val webMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface::class.java, message) as WebMessageBoundaryInterface
        val ports = webMessage.getPorts().orEmpty()
        val portAdapters = arrayOfNulls<HostAdapter>(ports.size)
        for (i in ports.indices) {
            val port = ports[i]
            // Each message port is wrapped in a kind-5 adapter that holds the port's boundary
            // interface as its target.
            val portAdapter = HostAdapter(5)
            portAdapter.target = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePortBoundaryInterface::class.java, port) as WebMessagePortBoundaryInterface
            portAdapters[i] = portAdapter
        }

        val payload: WebMessageCompat?
        if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            val messagePayload = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface::class.java,
                webMessage.getMessagePayload()) as WebMessagePayloadBoundaryInterface
            val type: Int = messagePayload.getType()
            when (type) {
                WebMessagePayloadType.TYPE_STRING -> {
                    val text = messagePayload.getAsString()
                    payload = WebMessageCompat(text)
                }
                WebMessagePayloadType.TYPE_ARRAY_BUFFER -> {
                    val arrayBuffer = messagePayload.getAsArrayBuffer()
                    // An array buffer payload keeps no text; its type is TYPE_ARRAY_BUFFER, which
                    // the check below rejects.
                    Objects.requireNonNull(arrayBuffer)
                    payload = WebMessageCompat(arrayBuffer)
                }
                else -> payload = null
            }
        }
        else {
            val data = webMessage.getData()
            payload = WebMessageCompat(data)
        }

        if (payload != null) {
            val replyProxy: IsomorphicObjectBoundaryInterface =
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface::class.java, replyHandler) as JsReplyProxyBoundaryInterface
            val peer = replyProxy.getOrCreatePeer { JavaScriptReplyProxyImpl(replyProxy as JsReplyProxyBoundaryInterface) } as JavaScriptReplyProxyImpl

            val session = (target as Cq).u as t1.o_2
            val sessions = session.x as HashMap<Any?, Any?>
            val type = payload.type

            // Any non-string payload throws IllegalStateException. For an array-buffer message the
            // text reads "Wrong data accessor type detected. ArrayBuffer expected, but got
            // String".
            if (type != WebMessageCompat.TYPE_STRING) {
                val error = StringBuilder("Wrong data accessor type detected. ")
                error.append(if (type == WebMessageCompat.TYPE_STRING) "String" else if (type == WebMessageCompat.TYPE_ARRAY_BUFFER) "ArrayBuffer" else "Unknown")
                error.append(" expected, but got ")
                error.append("String")
                throw IllegalStateException(error.toString())
            }

            val text = payload.data
            try {
                // adSessionId is read before the method is checked, so a message missing data or
                // adSessionId throws JSONException, which is logged, whatever the method. Example:
                // {"method":"startSession","data":{"adSessionId":"s1"}} calls m with "s1".
                val json = JSONObject(text)
                val method = json.getString("method")
                val sessionId = json.getJSONObject("data").getString("adSessionId")
                if (method == "startSession") {
                    t1.o_2.m(session, sessionId)
                    return
                }
                if (method == "finishSession") {
                    // finishSession with an id not in the map does nothing. Methods other than the
                    // two named ones are also ignored.
                    val adSession = sessions.get(sessionId) as ps?
                    if (adSession != null) {
                        adSession.a()
                        sessions.remove(sessionId)
                        return
                    }
                }
            }
            catch (e: JSONException) {
                zr.t("Error parsing JS message in JavaScriptSessionService.", e)
                return
            }
        }
    }


    // Wraps the signal request in wt with 18 and hands it to the listener's x1. Holding the
    // listener's lock keeps this from interleaving with r or any other code that locks the same
    // object.
    override fun p(signal: Any?) {
        val listener = target as Xi
        val request = signal as r_2
        synchronized(listener) {
            listener.x1(wt(request, 18))
        }
    }


    // Wraps the failure's message, which may be null, in zw with 6 and passes it to the same
    // listener under its lock.
    override fun r(e: Throwable) {
        val listener = target as Xi
        val message = e.message
        synchronized(listener) {
            listener.x1(zw(message, 6))
        }
    }


    // Null settings skip all work and return an already completed task. Otherwise the controller
    // is prepared with a, m.n runs, and q is completed. trySetResult does not throw if q was
    // already completed. Both paths return a task already completed with null.
    override fun then(o: Any?): Task {
        val settings = o as m3.a?
        val owner = target as c1.e_2
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = owner.v as com.google.firebase.crashlytics.internal.common.a
        com.google.firebase.crashlytics.internal.common.a.a(controller)
        controller.m.n(controller.e.a, null)
        controller.q.trySetResult(null)
        return Tasks.forResult(null)
    }


    // Sets kind and target before registering W2.b_2, so a callback that reaches this object
    // through the registrar already sees both fields.
    constructor(registrar: H3.c_2, target: A.i_2) {
        kind = 12
        this.target = target
        registrar.M(W2.b_2(this, 1))
    }


    // A null array gives an empty list. Entries that are not JSON objects are skipped, so [{…}, 5,
    // null, {…}] yields two items.
    constructor(array: JSONArray?) {
        kind = 13
        val list = ArrayList<X0.g_2>()
        if (array != null) {
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index)
                if (item != null) {
                    list.add(X0.g_2(item))
                }
            }
        }
        target = list
    }


    // Pairs with open, which casts target back to the open helper.
    constructor(openHelper: androidx.sqlite.db.SupportSQLiteOpenHelper) {
        kind = 19
        target = openHelper
    }


    // Pairs with getValue and setState, which both cast target to this flow.
    constructor() {
        kind = 17
        // The flow starts in the UnInitialized state, which setState always replaces.
        target = kotlinx.coroutines.flow.n_2(androidx.datastore.core.UnInitialized.INSTANCE)
    }


    // A missing marker file in the no-backup dir means the app was restored; stored state is then cleared.
    constructor(context: Context) {
        // Kind 4 keeps the preferences as target. The marker file is created once, so the restore
        // check clears data at most on the first construction that finds it missing.
        kind = 4
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        target = sharedPreferences
        val noBackupDir = androidx.core.content.ContextCompat.getNoBackupFilesDir(context)
        val marker = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        if (!marker.exists()) {
            try {
                // createNewFile returns false if the file appeared after the exists check. In that
                // case nothing is cleared.
                if (marker.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit writes the cleared preferences synchronously before the
                            // constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG. The failure is only logged, and stored preferences are
                // left untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }


    constructor(view: TextView) {
        // Kind 24 keeps a wrapper built from the TextView as its target.
        kind = 24
        target = e0.g_2(view)
    }


    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        kind = 11
        // N_MR1 is API 25. From that level up, the three arguments go to U.f_2. Below it they go
        // to Z3.j_2 with an extra argument of 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            target = U.f_2(contentUri, description, linkUri)
        } else {
            target = Z3.j_2(contentUri, description, linkUri, 11)
        }
    }
}
