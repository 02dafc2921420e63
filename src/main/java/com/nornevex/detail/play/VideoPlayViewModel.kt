/*
 * Fetches a video's detail and publishes the outcome as a ResultState through videoDetailRsLD. The
 * state is set to loading, then an IO coroutine builds VideoPlayApi from RpcServerInit's client
 * and enqueues the request. The Retrofit callback reports either success with the body or an
 * exception, and a non-null body is also stored in ShortPlayVideoPlayingProvider.mediaPlaying.
 */
package com.nornevex.detail.play

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nornevex.base.rpc.ResultState
import com.nornevex.base.rpc.RpcServerInit
import com.nornevex.base.rpc.loading
import com.nornevex.base.rpc.loadSuccess
import com.nornevex.base.rpc.parseException
import com.nornevex.detail.bean.MediaEntry
import com.nornevex.detail.net.VideoPlayApi
import com.nornevex.detail.net.req.VideoDetailReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoPlayViewModel(application: Application) : AndroidViewModel(application) {
    var videoDetailRsLD = MutableLiveData<ResultState<MediaEntry>>()

    fun loadVideoDetail(videoDetailReq: VideoDetailReq) {
        // Loading is posted before the request starts, so observers see the in-flight state first.
        videoDetailRsLD.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // enqueue is asynchronous, so the coroutine finishes right after sending and results
            // arrive only through the callbacks below.
            RpcServerInit.getClient().create(VideoPlayApi::class.java).getVideoInfo(videoDetailReq.page, videoDetailReq.vid, videoDetailReq.token, videoDetailReq.uid).
            enqueue(object : Callback<MediaEntry> {
                override fun onFailure(call: Call<MediaEntry>, t: Throwable) {
                    videoDetailRsLD.parseException(t)
                }

                override fun onResponse(call: Call<MediaEntry>, response: Response<MediaEntry>) {
                    if (response.isSuccessful) {
                        response.body().apply {
                            // The body is passed on even when null, and only the provider update
                            // checks for null.
                            videoDetailRsLD.loadSuccess(this)
                            if(this!= null) {
                                // 记录当前正在播放的媒体
                                ShortPlayVideoPlayingProvider.mediaPlaying = this
                            }
                        }
                    } else {
                        // A non-success HTTP status has no throwable, so parseException receives
                        // null.
                        videoDetailRsLD.parseException(null)
                    }
                }
            })
        }
    }
}
