// Stand-in for the platform's common utilities module.
module com.e1c.g5rt.utils.common {
    exports com.e1c.annotations;
    exports com.e1c.g5rt.utils.common;
    exports com.e1c.g5rt.utils.common.collections;
}
