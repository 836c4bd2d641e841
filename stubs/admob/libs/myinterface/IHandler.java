// Stand-in for the maker's admob.libs.myinterface.IHandler: work run by MyLibUtil.handlerDoWork.
package admob.libs.myinterface;

public interface IHandler {
    void doWork();
}
