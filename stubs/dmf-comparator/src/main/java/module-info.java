// Stand-in for the DMF comparator module.
module com._1c.dmf.comparator {
    requires transitive com.google.common;
    requires transitive streamsupport;

    exports com._1c.dmf.comparator;
    exports com._1c.dmf.comparator.contexts;
    exports com._1c.dmf.comparator.converters;
    exports com._1c.dmf.comparator.parametersholders;
    exports com._1c.dmf.comparator.parametersholders.model;
    exports com._1c.dmf.comparator.parametersholders.model.newmodel;
    exports com._1c.dmf.comparator.parametersholders.model.oldmodel;
    exports com._1c.dmf.comparator.predicates;
    exports com._1c.dmf.model;
    exports com._1c.dmf.model.configuration;
    exports com._1c.dmf.model.changes;
}
