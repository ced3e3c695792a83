package unnamed

class AppConfig {
    object Values {
        var first = StringDecoder.decode("HAEH")
        var second = StringDecoder.decode("HAEF")
        var third = StringDecoder.decode("HAED")
    }
}
