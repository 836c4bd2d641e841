// Stand-in for the maker's admob.libs.myinterface.IDoBackGround: work run by MyLibUtil.doBackGround.
package admob.libs.myinterface;

public interface IDoBackGround {
    void onDoBackGround(boolean isCancelled);

    void onComplelted();
}
