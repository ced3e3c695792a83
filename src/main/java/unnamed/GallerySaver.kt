package unnamed

/** 存入相册 */
typealias GallerySaver = MediaSaver2
