/*
 * Stand-in for RxFFmpeg's RxFFmpegSubscriber (io.microshow.rxffmpeg, not served here), written from
 * this app's callers: the four callbacks that RxFFmpegInvoke.runCommandRxJava(...).subscribe reports to.
 */
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber implements RxFFmpegInvoke.IFFmpegListener {
}
