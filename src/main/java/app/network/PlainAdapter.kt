package app.network

abstract class PlainAdapter<T> : b.a.a.a.a.h<T>(null), b.a.a.a.a.a.c {
    /**
     * Each adapter gets its own AdapterConfig, and callers can replace it.
     */
    var config = AdapterConfig()
}
