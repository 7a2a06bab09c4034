package observer

/** 下载状态的观察者（详情页只持有它的引用）。 */
interface DownloadObserver
