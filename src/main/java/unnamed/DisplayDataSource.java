/*
 * A host that supplies SunTimes display data on request.
 */
package unnamed;

public interface DisplayDataSource extends BaseHost {

    SunTimes getDisplayData();
}
