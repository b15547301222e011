// Stand-in for the data layer's views module.
module datalayer.views {
    requires transitive datalayer.misc;
    requires transitive datalayer.types;

    exports com.e1c.g5.datalayer.views;
    exports com.e1c.g5.datalayer.views.impl;
}
