/*
 * Static senders that wrap int arguments, plus the user id when present, in a JSONObject under
 * decoded keys and pass it to EventSender.send under a decoded event name. Nested interfaces hold
 * further decoded key names and plain numeric codes.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {
    public static void sendIntPair(int param, int param2) {

        long oo = System.currentTimeMillis();

        JSONObject ss = new JSONObject();

        try {
            // A JSONException from either put is only printed, and the object is still sent with
            // whatever keys it already holds.
            ss.put(StringDecoder.decode(""), param2);
            ss.put(StringDecoder.decode(""), param);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        EventSender.send(StringDecoder.decode(""), ss);

        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760022L) {

            System.out.println(oo2 + "");
        }


    }

    public static void sendUserEvent(int param) {

        long oo = System.currentTimeMillis();

        JSONObject ss = new JSONObject();



        try {
            ss.put(StringDecoder.decode(""), param);



            // The user id is added only when non-empty, so without one the event carries just the
            // int value.
            if (!TextUtils.isEmpty(ClientInfo.getInstance().getUserId())) {
                ss.put(StringDecoder.decode(""), ClientInfo.getInstance().getUserId());

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventSender.send(StringDecoder.decode(""), ss);




        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760022L) {

            System.out.println(oo2 + "");
        }



    }

    public static void sendIntPairReversed(int param, int param2) {

        long oo = System.currentTimeMillis();

        JSONObject ss = new JSONObject();

        try {
            // As in sendIntPair, param2 is put first, then param.
            ss.put(StringDecoder.decode(""), param2);
            ss.put(StringDecoder.decode(""), param);

        } catch (JSONException e) {
            e.printStackTrace();

        }

        EventSender.send(StringDecoder.decode(""), ss);

        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069760022L) {

            System.out.println(oo2 + "");
        }


    }



    /**
     * These constants are decoded once, when the interface is initialized, and then shared.
     */
    public interface EventKeys {

        String nameKey = StringDecoder.decode("");

        String valueKey = StringDecoder.decode("");
    }

    /**
     * The plain numbers in these interfaces carry no behaviour of their own here; they only name
     * codes.
     */
    public interface StatusCodes {


        int CODE_OK = 1;

        int CODE_FAILED = 2;
    }

    public interface ActionCodes {

        int ACTION_ONE = 1;

        int ACTION_TWO = 2;

        int ACTION_THREE = 3;

        int ACTION_FOUR = 4;
    }

    public interface MessageCodes {

        int MSG_ONE = 1;

        int MSG_TWO = 2;

        int MSG_THREE = 3;

        int MSG_FOUR = 4;

        int MSG_FIVE = 5;

        int MSG_SIX = 6;
    }

    public interface ReportKeys {


        String sessionKey = StringDecoder.decode("");

        String userKey = StringDecoder.decode("");

        String deviceKey = StringDecoder.decode("");

        String versionKey = StringDecoder.decode("");
    }
}
