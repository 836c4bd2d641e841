// Stand-in for the maker's admob.libs.myinterface.IHandlerDelay: work run by MyLibUtil.handlerDelay.
package admob.libs.myinterface;

public interface IHandlerDelay {
    void doWork();
}
