// Stand-in for the data layer's misc module.
module datalayer.misc {
    exports com.e1c.g5.datalayer.misc;
}
