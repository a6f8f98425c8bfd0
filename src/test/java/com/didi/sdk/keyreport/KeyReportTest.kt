package com.didi.sdk.keyreport

import android.os.Looper
import com.didi.sdk.keyreport.media.mediaplayer.videocache.logger.LoggerFactory
import com.didi.sdk.keyreport.userexp.UserExpCarCircleServiceLocator
import com.didi.sdk.keyreport.userexp.UserExpCommentServiceLocator
import com.didi.sdk.keyreport.userexp.UserParticipationServiceLocator
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didichuxing.backend.DriverApiServer
import com.didichuxing.foundation.rpc.RpcCall.Callback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.util.Date

/**
 * The user-experience repositories from their locators against the back end, and the video-cache logger.
 */
@RunWith(RobolectricTestRunner::class)
class KeyReportTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Sends one request through the repository and waits for its reply on the main thread. */
    private inline fun <reified T : BaseNetResponse> call(send: (Callback<T>) -> Unit): T {
        var reply: T? = null
        send(object : Callback<T> {
            override fun onSuccess(t: T) { reply = t }
            // A failure is rethrown from the callback rather than waited out.
            override fun onFailure(e: IOException) { throw e }
        })
        repeat(500) { if (reply == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        return reply!!
    }

    @Test
    fun aPostedCommentIsListedLikedAndCountedInTheVoteDetail() {
        val server = DriverApiServer.start(app)
        val carCircle = UserExpCarCircleServiceLocator.instance.getCarCircleServiceLocator(app)
        val comments = UserExpCommentServiceLocator.instance().getCommentServiceLocator(app)
        val votes = UserParticipationServiceLocator.instance.getUserParticipationServiceLocator(app)

        // The limit comes from the server's config as a JSON number, a Double; maxLength + 1 is
        // the first length the server must reject.
        val maxLength = (call { c -> comments.fetchCommentConfig(hashMapOf(), c) }.data!!["max_length"] as Double).toInt()
        val tooLong = call { c -> carCircle.postExpComment(ExpPostCommentRequest().apply { put("event_id", "e1"); put("content", "x".repeat(maxLength + 1)) }, c) }
        // The rejected comment is never stored, so the list below holds only the accepted one.
        assertEquals(400, tooLong.errno)
        val posted = call { c -> carCircle.postExpComment(ExpPostCommentRequest().apply { put("event_id", "e1"); put("content", "jam ahead") }, c) }
        val id = posted.data!!["comment_id"] as String
        call { c -> carCircle.addExpGreat(ExpGreatRequest().apply { put("comment_id", id) }, c) }
        // Deleting a like on an id the server does not know returns ERRNO_UNKNOWN_ID, not success.
        assertEquals(DriverApiServer.ERRNO_UNKNOWN_ID, call { c -> carCircle.delExpGreat(ExpGreatRequest().apply { put("comment_id", "nope") }, c) }.errno)

        val list = call { c -> comments.fetchCommentList(hashMapOf("event_id" to "e1"), c) }.data!!["list"] as List<*>
        assertEquals(listOf("jam ahead"), list.map { (it as Map<*, *>)["content"] })
        val detail = call { c -> votes.fetchEventVoteDetail(hashMapOf("event_id" to "e1"), c) }.data!!
        // Numbers in the data maps arrive as Double, so the counts compare to 1.0.
        assertEquals(1.0, detail["comment_count"])
        assertEquals(1.0, detail["great_count"])
        server.stop()
    }

    @Test
    fun videoCacheLoggerFillsThePlaceholdersUnderItsTag() {
        // Three placeholders but only two arguments: the third "{}" stays literal in the output.
        LoggerFactory.getLogger("proxy").warn("{} cached at {} ({})", Date(0), "/v/1.mp4")
        // The tag is a fixed prefix followed by the logger's name, here "proxy".
        assertEquals(listOf("${Date(0)} cached at /v/1.mp4 ({})"), ShadowLog.getLogsForTag("视频缓存-proxy").map { it.msg })
    }
}
