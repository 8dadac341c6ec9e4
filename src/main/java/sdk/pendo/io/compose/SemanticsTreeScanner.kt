/*
 * Walks the Compose semantics trees inside ComposeView hosts and turns each node tagged with
 * pendoTagKey into a JSON object, which is appended to the caller's JSONArray and reported to an
 * optional listener. createJsonFromViewAndScan finds the AndroidComposeView children of a host.
 * scanViewTree then starts the recursive walk on the given dispatcher, and each node's JSON gets
 * its tag data, a clickable flag and its window position. Each private node-reading step checks
 * for the main thread and returns early otherwise. Separately, checkForGuidePositionChange
 * compares a held anchor's stored coordinates with its node's current bounds.
 */
package sdk.pendo.io.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import sdk.pendo.io.actions.VisualGuidesManager
import sdk.pendo.io.events.IdentificationData
import sdk.pendo.io.listeners.views.OnElementInScreenFoundListener
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.pendoTagKey

/**
 * Responsible for scanning the semantics tree of a [View] and extracting information from it.
 */
class SemanticsTreeScanner(private val dispatcher: CoroutineDispatcher = Dispatchers.Main) {

    companion object {
        private val TAG = SemanticsTreeScanner::class.java.simpleName
    }

    /**
     * Check if the guide's anchor moved; if it did, the showing guide is removed.
     */
    @Synchronized
    fun checkForGuidePositionChange() {
        // Synchronized on this scanner instance, so concurrent calls on the same scanner run one
        // at a time. Nothing happens when GuideHolder holds no anchor.
        GuideHolder.getInstance().anchor?.let { anchor ->
            val refreshedBounds = getNodeBounds(anchor.reference)

            // Only the top-left corner is compared, so a resize that keeps left and top counts as
            // unchanged.
            val boundsUnchanged = refreshedBounds?.left == anchor.x && refreshedBounds.top == anchor.y
            if (boundsUnchanged) {
                PendoLogger.d(TAG, "checkForGuidePositionChange anchorView did not move")
            } else {
                PendoLogger.d(TAG, "checkForGuidePositionChange anchorView did move, updating guide.. ")
                VisualGuidesManager.getInstance().removeShowingGuide()
                // The holder is reset after removal, so a later check finds no anchor and does
                // nothing until a new one is set.
                GuideHolder.getInstance().reset()
            }
        }
    }

    private fun addModifiersInfoToJson(node: SemanticsNode, json: JSONObject) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            PendoLogger.d(TAG, "addModifiersInfoToJson not running on the main thread")
            return
        }
        val identificationData = IdentificationData()
        var hasPendoPropertyKey = false
        // Every property is visited, so several matching keys just reassign the same pendoTagKey
        // value. Any key whose name merely contains the text marks the node clickable.
        for (property in node.config) {
            if (property.key !is SemanticsPropertyKey<*>) continue
            val key = property.key as SemanticsPropertyKey<*>
            if (key.name.contains("pendoTagKey")) {
                identificationData.jetPackComposeModifierAndText = node.config[pendoTagKey] as String?
                hasPendoPropertyKey = true
            }
        }
        json.put("clickable", hasPendoPropertyKey)
        json.put("retroElementTexts", identificationData.createRetroElementTexts())
        json.put("retroElementInfo", RetroElementInfoBuilder.build(identificationData.toJSON()))
    }

    private fun addComposablePositionPropertiesToJson(node: SemanticsNode, json: JSONObject) {

        if (Looper.myLooper() != Looper.getMainLooper()) {
            PendoLogger.d(TAG, "addComposablePositionPropertiesToJson not running on the main thread")
            return
        }
        val boundsInWindow = node.boundsInWindow
        // Sizes are truncated before testing, so a node 0.6 pixels wide becomes 0 and gets no
        // position entry.
        if (boundsInWindow.width.toInt() == 0 || boundsInWindow.height.toInt() == 0) {
            return
        }
        val positionJSON = JSONObject()
        positionJSON.put("left", boundsInWindow.left)
        positionJSON.put("top", boundsInWindow.top)
        positionJSON.put("width", boundsInWindow.width)
        positionJSON.put("height", boundsInWindow.height)
        json.put("position", positionJSON)
    }

    fun scanViewTree(androidComposeView: View, finalTree: JSONArray, listener: OnElementInScreenFoundListener?, performChecks: Boolean) {
        // When the dispatcher is not the main one, every main-thread guard below returns early and
        // nothing is added to finalTree.
        runBlocking(dispatcher) {
            // Scan the semantics tree starting at the compose root of this view
            val rootNode = (androidComposeView as? RootForTest)?.semanticsOwner?.rootSemanticsNode ?: return@runBlocking
            scanSemanticsTreeAndAddRelevantViewJsonsToTree(rootNode, finalTree, listener, performChecks)
        }
    }

    fun createJsonFromViewAndScan(view: View, tree: JSONArray, listener: OnElementInScreenFoundListener?, performChecks: Boolean) {
        // Only direct children of a ComposeView are examined, not deeper descendants.
        if (!isComposeView(view)) return
        val composeView = view as ViewGroup
        for (child in composeView.children) {
            if (!isViewAndroidComposeView(child)) continue
            PendoLogger.d(TAG, "createJsonFromViewAndScan AndroidComposeView found - $view")
            scanViewTree(child, tree, listener, performChecks)
        }
    }

    /**
     * Takes Any? so a stored reference of unknown type can be passed; anything that is not a
     * SemanticsNode yields null.
     */
    fun getNodeBounds(semanticsNode: Any?): Rect? {
        return (semanticsNode as? SemanticsNode)?.boundsInWindow
    }

    fun isViewAndroidComposeView(view: View): Boolean {
        try {
            // This is an exact class-name match, so subclasses of that class return false.
            if (view.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView") {
                return true
            }
        } catch (e: Exception) {
            PendoLogger.d(TAG, "isViewAndroidComposeView failed to get class name for view $view")
        }
        return false
    }

    fun isComposeView(view: View): Boolean {
        return view is ComposeView
    }

    private fun createJsonFromSemanticsNode(node: SemanticsNode): JSONObject? {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            PendoLogger.d(TAG, "createJsonFromSemanticsNode not running on the main thread")
            return null
        }
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject()
            val pendoTagKeyValue = node.config.getOrNull(pendoTagKey)
            // Untagged nodes produce no JSON, but the caller still descends into their children.
            // For example, an untagged root with one tagged child adds only the child.
            if (pendoTagKeyValue.isNullOrEmpty()) {
                return null // If the pendoTagKey is missing or empty, we exit and return null.
            }
            addModifiersInfoToJson(node, jsonObject)
            addComposablePositionPropertiesToJson(node, jsonObject)
        } catch (e: Exception) {
            PendoLogger.e(e, "$TAG createJsonFromSemanticsNode", e.message)
            return null
        }
        return jsonObject
    }

    private fun scanSemanticsTreeAndAddRelevantViewJsonsToTree(node: SemanticsNode, finalTree: JSONArray,
                                                               listener: OnElementInScreenFoundListener?, performChecks: Boolean) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            PendoLogger.d(TAG, "scanSemanticsTreeAndAddRelevantViewJsonsToTree not running on the main thread")
            return
        }
        val viewJson = createJsonFromSemanticsNode(node)
        if (viewJson != null) {
            PendoLogger.d(TAG, "scanSemanticsTreeAndAddViewJsonToTree adding the following to the jsonTree - $viewJson")
            JsonTree.add(finalTree, viewJson)
            // The live node object is attached only when checks are off, after the JSON has been
            // added to the tree.
            if (!performChecks) {
                JsonTree.put(viewJson, "semanticsNode", node)
            }
            // A semantics node has no Android View behind it, so the listener receives an empty
            // WeakReference.
            listener?.onViewFound(viewJson, WeakReference(null))
        }

        // Depth-first pre-order traversal, so parents appear in finalTree before their
        // descendants. Recursion depth equals tree depth.
        for (childNode in node.children) {
            scanSemanticsTreeAndAddRelevantViewJsonsToTree(childNode, finalTree, listener, performChecks)
        }
    }
}
