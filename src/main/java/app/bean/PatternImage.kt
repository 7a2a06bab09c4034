package app.bean

/** One picture of a post's or a goods' picture strip. */
class PatternImage {
    var image_url: String = ""
}
