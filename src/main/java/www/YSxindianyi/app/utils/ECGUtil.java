/*
 * Decodes ECG sample frames and short device replies from a Bluetooth hex-text stream, and adds a
 * few fitness and Wi-Fi helpers. ECG frames are found by splitting on "ef07" and keeping 58-char
 * pieces whose first 48 chars are twelve 16-bit samples, each sent low byte first and decoded as
 * two's complement by complemwnt. The draw methods share static 301-sample windows per channel.
 * Early calls only fill these windows and return an empty list; later calls slide a window one
 * sample per frame and output (middle sample - window mean) / 600; clearCacheEcgList starts a new
 * fill. Battery, device code and Wi-Fi name replies are found by the "ef0c", "ef08" and "ef0a"
 * markers, and getBleCodeStr and getBleWifiNameStr keep static partial text so that a reply split
 * over two chunks is joined on the next call.
 */
package www.YSxindianyi.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.YSxindianyi.app.MyApplication;

/**
 * Every field and method is static, so the sample windows and the partial-reply fields are shared
 * by all callers in the process.
 */
public class ECGUtil {

    /**
     * Per-channel offsets indexed by channel 0 to 11; only getIndexZBList reads them, subtracting
     * cl[index] before its logged scaling.
     */
    public static String[] cl = {"-989.69", "7562.39", "8552.08", "3286.10", "-3779.99", "8059.75", "-2166.44",
            "-2354.65", "-2155.02", "-22144.00", "-22144.00", "-2193.59"};

    public static int current = 0;
    public static long ecgPeriod = 25;

    /**
     * Sliding window for single-channel mode, shared by both draw methods, averageFilter and
     * getMiddlePoint; it must hold at least len values before averageFilter runs.
     */
    static List<Float> cache = new ArrayList<>();
    /**
     * Per-channel windows for twelve-channel mode, cache0 to cache11 matching channel index 0 to
     * 11; they are filled together, one value each per frame, so they stay the same length.
     */
    static List<Float> cache0 = new ArrayList<>();
    static List<Float> cache1 = new ArrayList<>();
    static List<Float> cache2 = new ArrayList<>();
    static List<Float> cache3 = new ArrayList<>();
    static List<Float> cache4 = new ArrayList<>();
    static List<Float> cache5 = new ArrayList<>();
    static List<Float> cache6 = new ArrayList<>();
    static List<Float> cache7 = new ArrayList<>();
    static List<Float> cache8 = new ArrayList<>();
    static List<Float> cache9 = new ArrayList<>();
    static List<Float> cache10 = new ArrayList<>();
    static List<Float> cache11 = new ArrayList<>();


    //心电图一次显示点的个数
    private static int len = 301;
    /**
     * Slot of the newest sample in each window, 300 when len is 301; lastIndex / 2 gives 150, the
     * slot getMiddlePoint reads.
     */
    private static int lastIndex = len - 1;

    public static int wave_line_width = 5;


    /**
     * Returns getEcgDrawIndexList's result whether or not CacheUtil reports filtering on; type is
     * not passed through.
     */
    public static List<Float> getEcgDrawList(String ecgStr, int index, int type, boolean isSingle) {

        if (CacheUtil.INSTANCE.isFilter()) {
            return getEcgDrawIndexList(ecgStr, index, isSingle);
        } else {
            return getEcgDrawIndexList(ecgStr, index, isSingle);
        }
    }

    /**
     * Decodes one channel from every complete frame and returns the raw sample values; the
     * offset-adjusted value m is only logged, with an extra log line when |m| exceeds 30. Example
     * for index 0 and raw value 100: (100 - (-989.69)) / 600 * 40 ≈ 72.65, which gets the extra
     * log line.
     */
    public static List<Float> getIndexZBList(String ecgStr, int index, int type) {
        List<Float> ecgList = new ArrayList<Float>();
        // Only pieces of exactly 58 chars are kept as frames; any shorter or longer piece, such as
        // a cut frame at either edge of the buffer, is skipped.
        String[] ecgStrs = ecgStr.split("ef07");
        List<String> ecgstrList = Arrays.asList(ecgStrs);
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ecgstrList.size(); i++) {
            if (ecgstrList.get(i).length() == 58) {
                list.add(ecgstrList.get(i));
            }
        }

        for (int j = 0; j < list.size(); j++) {
            // The first 48 chars hold twelve 4-char samples, and channel index starts at char
            // index * 4.
            String data = list.get(j).substring(0, 48);
            if (index < 12) {
                data.length();
                String v1 = data.substring(index * 4, index * 4 + 4);

                // Samples arrive low byte first, so the two bytes are swapped before decoding; for
                // example "9cff" becomes "ff9c", which complemwnt turns into -100.
                String v2 = v1.substring(2, 4);
                String v3 = v1.substring(0, 2);

                Log.e(index + "------", "" + complemwnt(v2 + v3));
                float value = complemwnt(v2 + v3);
                float m = (value - Float.valueOf(cl[index])) / 600f * 40;
                Log.e(index + "------转化后", "" + m);
                if (Math.abs(m) > 30) {
                    Log.e(index + "------数据变异过大", "" + m);
                }
                ecgList.add(value);
            }
        }
        return ecgList;
    }

    /**
     * Same decoding as getIndexZBList without logging or offset: one raw two's-complement value
     * per complete frame for the chosen channel; an index of 12 or more yields an empty list, and
     * type is ignored.
     */
    public static List<Float> getHeartIndexZBList(String ecgStr, int index, int type) {
        List<Float> ecgList = new ArrayList<>();
        String[] ecgStrs = ecgStr.split("ef07");
        List<String> ecgstrList = Arrays.asList(ecgStrs);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ecgstrList.size(); i++) {
            if (ecgstrList.get(i).length() == 58) {
                list.add(ecgstrList.get(i));
            }
        }

        for (int j = 0; j < list.size(); j++) {
            String data = list.get(j).substring(0, 48);
            if (index < 12) {
                data.length();
                String v1 = data.substring(index * 4, index * 4 + 4);
                String v2 = v1.substring(2, 4);
                String v3 = v1.substring(0, 2);
                float value = complemwnt(v2 + v3);
                ecgList.add(value);
            }
        }
        return ecgList;
    }

    /**
     * Returns at most one value: once the window is full, it filters every frame of the chunk and
     * returns the mean of the per-frame results. While the window holds fewer than len values, it
     * only appends the frames and returns an empty list.
     */
    public static List<Float> getFilterEcgDrawIndexList(String ecgStr, int index, int type, boolean isSingle) {
        List<Float> ecgList = new ArrayList<Float>();
        String[] ecgStrs = ecgStr.split("ef07");
        List<String> ecgstrList = Arrays.asList(ecgStrs);
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ecgstrList.size(); i++) {
            if (ecgstrList.get(i).length() == 58) {
                list.add(ecgstrList.get(i));
            }
        }

        Float ecgValue = 0.0f;
        if (isSingle) {
            // The single-mode fill takes channel 0 (chars 0 to 4) and has no per-frame size check,
            // so one chunk can push cache past len; averageFilter and getMiddlePoint only touch
            // the first len entries.
            if (cache.size() < len) {
                for (int j = 0; j < list.size(); j++) {
                    String data = list.get(j).substring(0, 48);//截取有效位
                    String v1 = data.substring(2, 4);
                    String v2 = data.substring(0, 2);
                    float value = complemwnt(v1 + v2);
                    cache.add(value);
                }

                return ecgList;
            }
        } else {
            // Only cache0's size is checked; all twelve windows grow together, so they stay
            // aligned.
            if (cache0.size() < len) {
                for (int j = 0; j < list.size(); j++) {
                    String data = list.get(j).substring(0, 48);//截取有效位
                    String v1 = data.substring(2, 4);
                    String v2 = data.substring(0, 2);
                    float value = complemwnt(v1 + v2);
                    cache0.add(value);
                    String v3 = data.substring(6, 8);
                    String v4 = data.substring(4, 6);
                    float value1 = complemwnt(v3 + v4);
                    cache1.add(value1);
                    String v5 = data.substring(10, 12);
                    String v6 = data.substring(8, 10);
                    float value2 = complemwnt(v5 + v6);
                    cache2.add(value2);
                    String v7 = data.substring(14, 16);
                    String v8 = data.substring(12, 14);
                    float value3 = complemwnt(v7 + v8);
                    cache3.add(value3);
                    String v9 = data.substring(18, 20);
                    String v10 = data.substring(16, 18);
                    float value4 = complemwnt(v9 + v10);
                    cache4.add(value4);
                    String v11 = data.substring(22, 24);
                    String v12 = data.substring(20, 22);
                    float value5 = complemwnt(v11 + v12);
                    cache5.add(value5);
                    String v13 = data.substring(26, 28);
                    String v14 = data.substring(24, 26);
                    float value6 = complemwnt(v13 + v14);
                    cache6.add(value6);
                    String v15 = data.substring(30, 32);
                    String v16 = data.substring(28, 30);
                    float value7 = complemwnt(v15 + v16);
                    cache7.add(value7);
                    String v17 = data.substring(34, 36);
                    String v18 = data.substring(32, 34);
                    float value8 = complemwnt(v17 + v18);
                    cache8.add(value8);
                    String v19 = data.substring(38, 40);
                    String v20 = data.substring(36, 38);
                    float value9 = complemwnt(v19 + v20);
                    cache9.add(value9);
                    String v21 = data.substring(42, 44);
                    String v22 = data.substring(40, 42);
                    float value10 = complemwnt(v21 + v22);
                    cache10.add(value10);
                    String v23 = data.substring(46, 48);
                    String v24 = data.substring(44, 46);
                    float value11 = complemwnt(v23 + v24);
                    cache11.add(value11);
                }

                return ecgList;
            }
        }

        // An index of 12 or more skips every frame and leaves ecgValue at 0.
        for (int j = 0; j < list.size(); j++) {
            String data = list.get(j).substring(0, 48);//截取有效位
            if (index < 12) {
                String v1 = data.substring(index * 4, index * 4 + 4);
                String v2 = v1.substring(2, 4);
                String v3 = v1.substring(0, 2);
                float value = complemwnt(v2 + v3);
                float filterValue = averageFilter(value, index, isSingle);
                float average = getMiddlePoint(index, isSingle);
                // Same scaling as the draw path, (middle sample - window mean) / 600, summed over
                // the frames.
                float m = (average - filterValue) / 600f;
                ecgValue += m;
            }
        }
        // With no complete frames in the chunk this is 0 / 0, and the returned value is NaN.
        float data = ecgValue / list.size();
        ecgList.add(data);
        return ecgList;
    }


    /**
     * Main draw path: it decodes the complete frames, fills the windows on the first calls, and
     * afterwards returns one plotted value per frame for channel index. Each value is (window[150]
     * - window mean) / 600, taken after the new sample is pushed, so the output trails the input
     * by 150 samples and is centred on the local mean. Example: a middle sample of 1200 and a mean
     * of 600 give 1.0.
     */
    public static List<Float> getEcgDrawIndexList(String ecgStr, int index, boolean isSingle) {
        List<Float> ecgList = new ArrayList<Float>();
        String[] ecgStrs = ecgStr.split("ef07");
        List<String> ecgstrList = Arrays.asList(ecgStrs);
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ecgstrList.size(); i++) {
            if (ecgstrList.get(i).length() == 58) {
                list.add(ecgstrList.get(i));
            }
        }

        if (isSingle) {
            // 遍历 List  直到填满初始集合
            if (cache.size() < len) {
                for (int j = 0; j < list.size(); j++) {
                    //截取有效位
                    if (cache.size() < len) {
                        String data = list.get(j).substring(0, 48);

                        // Single mode fills from channel 1 (chars 4 to 8), while the draw loop
                        // below reads chars at index * 4, so after the fill the caller's index
                        // decides which channel is pushed and plotted.
                        String v1 = data.substring(6, 8);
                        String v2 = data.substring(4, 6);
                        float value = complemwnt(v1 + v2);
                        cache.add(value);
                    }
                }

                // Nothing is plotted until the window is full, so callers get empty lists for the
                // first chunks after a clear.
                return ecgList;
            }
        } else {
            // Only cache0's size is checked; the twelve windows are filled in step from the same
            // frame.
            if (cache0.size() < len) {
                for (int j = 0; j < list.size(); j++) {
                    if (cache0.size() < len) {
                        //截取有效位
                        String data = list.get(j).substring(0, 48);
                        String v1 = data.substring(2, 4);
                        String v2 = data.substring(0, 2);
                        float value = complemwnt(v1 + v2);
                        cache0.add(value);
                        String v3 = data.substring(6, 8);
                        String v4 = data.substring(4, 6);
                        float value1 = complemwnt(v3 + v4);
                        cache1.add(value1);
                        String v5 = data.substring(10, 12);
                        String v6 = data.substring(8, 10);
                        float value2 = complemwnt(v5 + v6);
                        cache2.add(value2);
                        String v7 = data.substring(14, 16);
                        String v8 = data.substring(12, 14);
                        float value3 = complemwnt(v7 + v8);
                        cache3.add(value3);
                        String v9 = data.substring(18, 20);
                        String v10 = data.substring(16, 18);
                        float value4 = complemwnt(v9 + v10);
                        cache4.add(value4);
                        String v11 = data.substring(22, 24);
                        String v12 = data.substring(20, 22);
                        float value5 = complemwnt(v11 + v12);
                        cache5.add(value5);
                        String v13 = data.substring(26, 28);
                        String v14 = data.substring(24, 26);
                        float value6 = complemwnt(v13 + v14);
                        cache6.add(value6);
                        String v15 = data.substring(30, 32);
                        String v16 = data.substring(28, 30);
                        float value7 = complemwnt(v15 + v16);
                        cache7.add(value7);
                        String v17 = data.substring(34, 36);
                        String v18 = data.substring(32, 34);
                        float value8 = complemwnt(v17 + v18);
                        cache8.add(value8);
                        String v19 = data.substring(38, 40);
                        String v20 = data.substring(36, 38);
                        float value9 = complemwnt(v19 + v20);
                        cache9.add(value9);
                        String v21 = data.substring(42, 44);
                        String v22 = data.substring(40, 42);
                        float value10 = complemwnt(v21 + v22);
                        cache10.add(value10);
                        String v23 = data.substring(46, 48);
                        String v24 = data.substring(44, 46);
                        float value11 = complemwnt(v23 + v24);
                        cache11.add(value11);
                    }
                }
                return ecgList;
            }
        }

        for (int j = 0; j < list.size(); j++) {
            String data = list.get(j).substring(0, 48);//截取有效位

            // Index is not range-checked here: a negative index or one above 11 makes substring
            // throw.
            String v1 = data.substring(index * 4, index * 4 + 4);

            String v2 = v1.substring(2, 4);
            String v3 = v1.substring(0, 2);
            float value = complemwnt(v2 + v3);
            // Order matters: averageFilter shifts the window and stores the new value before
            // getMiddlePoint reads slot 150.
            float filterValue = averageFilter(value, index, isSingle);

            float average = getMiddlePoint(index, isSingle);
            float m = (average - filterValue) / 600f;
            ecgList.add(m);
        }
        return ecgList;
    }

    /**
     * Slides the chosen window one step left, dropping the oldest sample, stores value in the last
     * slot and returns the mean of all len values. Precondition: the window holds at least len
     * entries, otherwise get or set throws. Example with len 301: a window summing to 180600 after
     * the push returns 600.
     */
    static float averageFilter(float value, int index, boolean isSingle) {
        float sum = 0f;
        if (isSingle) {
            for (int i = 0; i < lastIndex; i++) {
                //遍历到倒数第N个点时
                //用后面一个点值(N+1)更新当前(N)点值
                cache.set(i, cache.get(i + 1));
                sum += cache.get(i);
            }
            //用新值更新最后一个点值
            cache.set(lastIndex, value);
            sum += cache.get(lastIndex);
            return sum / len;
        }
        // In twelve-channel mode an index outside 0 to 11 matches no case, leaves every window
        // untouched and returns 0.
        switch (index) {
            case 0:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache0.set(i, cache0.get(i + 1));
                    sum += cache0.get(i);
                }
                //用新值更新最后一个点值
                cache0.set(lastIndex, value);
                sum += cache0.get(lastIndex);
                break;
            case 1:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache1.set(i, cache1.get(i + 1));
                    sum += cache1.get(i);
                }
                //用新值更新最后一个点值
                cache1.set(lastIndex, value);
                sum += cache1.get(lastIndex);
                break;
            case 2:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache2.set(i, cache2.get(i + 1));
                    sum += cache2.get(i);
                }
                //用新值更新最后一个点值
                cache2.set(lastIndex, value);
                sum += cache2.get(lastIndex);
                break;
            case 3:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache3.set(i, cache3.get(i + 1));
                    sum += cache3.get(i);
                }
                //用新值更新最后一个点值
                cache3.set(lastIndex, value);
                sum += cache3.get(lastIndex);
                break;
            case 4:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache4.set(i, cache4.get(i + 1));
                    sum += cache4.get(i);
                }
                //用新值更新最后一个点值
                cache4.set(lastIndex, value);
                sum += cache4.get(lastIndex);
                break;
            case 5:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache5.set(i, cache5.get(i + 1));
                    sum += cache5.get(i);
                }
                //用新值更新最后一个点值
                cache5.set(lastIndex, value);
                sum += cache5.get(lastIndex);
                break;
            case 6:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache6.set(i, cache6.get(i + 1));
                    sum += cache6.get(i);
                }
                //用新值更新最后一个点值
                cache6.set(lastIndex, value);
                sum += cache6.get(lastIndex);
                break;
            case 7:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache7.set(i, cache7.get(i + 1));
                    sum += cache7.get(i);
                }
                //用新值更新最后一个点值
                cache7.set(lastIndex, value);
                sum += cache7.get(lastIndex);
                break;
            case 8:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache8.set(i, cache8.get(i + 1));
                    sum += cache8.get(i);
                }
                //用新值更新最后一个点值
                cache8.set(lastIndex, value);
                sum += cache8.get(lastIndex);
                break;
            case 9:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache9.set(i, cache9.get(i + 1));
                    sum += cache9.get(i);
                }
                //用新值更新最后一个点值
                cache9.set(lastIndex, value);
                sum += cache9.get(lastIndex);
                break;
            case 10:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache10.set(i, cache10.get(i + 1));
                    sum += cache10.get(i);
                }
                //用新值更新最后一个点值
                cache10.set(lastIndex, value);
                sum += cache10.get(lastIndex);
                break;
            case 11:
                for (int i = 0; i < lastIndex; i++) {
                    //遍历到倒数第N个点时
                    //用后面一个点值(N+1)更新当前(N)点值
                    cache11.set(i, cache11.get(i + 1));
                    sum += cache11.get(i);
                }
                //用新值更新最后一个点值
                cache11.set(lastIndex, value);
                sum += cache11.get(lastIndex);
                break;

        }
        return sum / len;
    }


    /**
     * Returns the sample in slot 150 of the window; call it after averageFilter so that it sees
     * the pushed window. In twelve-channel mode an index outside 0 to 11 returns 0.
     */
    static float getMiddlePoint(int index, boolean isSingle) {

        if (isSingle) {
            return cache.get(lastIndex / 2);
        }
        if (index == 0) {
            return cache0.get(lastIndex / 2);
        } else if (index == 1) {
            return cache1.get(lastIndex / 2);
        } else if (index == 2) {
            return cache2.get(lastIndex / 2);
        } else if (index == 3) {
            return cache3.get(lastIndex / 2);
        } else if (index == 4) {
            return cache4.get(lastIndex / 2);
        } else if (index == 5) {
            return cache5.get(lastIndex / 2);
        } else if (index == 6) {
            return cache6.get(lastIndex / 2);
        } else if (index == 7) {
            return cache7.get(lastIndex / 2);
        } else if (index == 8) {
            return cache8.get(lastIndex / 2);
        } else if (index == 9) {
            return cache9.get(lastIndex / 2);
        } else if (index == 10) {
            return cache10.get(lastIndex / 2);
        } else if (index == 11) {
            return cache11.get(lastIndex / 2);
        }
        return 0;
    }

    /**
     * Empties either the single window or the twelve channel windows, so the next draw call starts
     * a new fill and returns empty until len samples are in again.
     */
    public static void clearCacheEcgList(boolean isSingle) {

        if (isSingle) {
            cache.clear();
        } else {
            cache0.clear();
            cache1.clear();
            cache2.clear();
            cache3.clear();
            cache4.clear();
            cache5.clear();
            cache6.clear();
            cache7.clear();
            cache8.clear();
            cache9.clear();
            cache10.clear();
            cache11.clear();
        }
    }


    /**
     * 16进制字符串按16位补码转10进制
     */
    public static int complemwnt(String v4) {
        // Parses the hex, then left-pads the binary form to 16 digits so the first digit is the
        // sign bit; two-char inputs hold at most 8 bits and always come out as 0 to 255. Invalid
        // hex throws NumberFormatException.
        String hex16 = Integer.toBinaryString(Integer.valueOf(v4, 16));
        while (hex16.length() < 16) {
            hex16 = "0" + hex16;
        }
        // With the sign bit clear the value is returned as is; for example "7fff" gives 32767.
        if ("0".equals(hex16.substring(0, 1))) {
            return Integer.valueOf(hex16, 2);
        } else {
            // 负数 = （0-（各位取反后的值）） -1
            String hex16s[] = hex16.split("");
            // Example for the negative branch: "ff9c" inverts to 99, and the method returns -99 -
            // 1 = -100.
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : hex16s) {
                if ("0".equals(s)) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append("0");
                }
            }
            return (0 - Integer.valueOf(stringBuffer.toString(), 2)) - 1;
        }
    }


    /**
     * 上传心率指标
     *
     * @return
     */
    public static String getUploadECG(String blutoothStr) {

        if (TextUtils.isEmpty(blutoothStr)) {
            LogUtils.e("getUploadECG:蓝牙数据源为空");
            return "";
        }
        StringBuilder heartBuilder = new StringBuilder();
        // Returns the 48-char sample sections of the complete frames, joined in order, still as
        // raw hex in the stream's byte order.
        List<String> ecgstrList = Arrays.asList(blutoothStr.split("ef07"));
        // The first and last split pieces are dropped even when they are 58 chars long. If the
        // split yields a single piece, subList(1, 0) throws IllegalArgumentException.
        ecgstrList = ecgstrList.subList(1, ecgstrList.size() - 1);
        for (int i = 0; i < ecgstrList.size(); i++) {
            if (ecgstrList.get(i).length() == 58) {
                heartBuilder.append(ecgstrList.get(i).substring(0, 48));//截取心电数据有效段
            }
        }
        return heartBuilder.toString();
    }

    /**
     * 上传心率指标
     *
     * @return
     */
    public static String getUploadECGByIndex(String blutoothStr, int index) {

        if (TextUtils.isEmpty(blutoothStr)) {
            LogUtils.e("getUploadECGByIndex:蓝牙数据源为空");
            return "";
        }
        // A 48-char section holds only channels 0 to 11, so any other index returns empty.
        if (index > 11 || index < 0) {
            LogUtils.e("getUploadECGByIndex:index参数不合格");
            return "";
        }
        StringBuilder heartBuilder = new StringBuilder();
        List<String> ecgstrList = Arrays.asList(blutoothStr.split("ef07"));
        ecgstrList = ecgstrList.subList(1, ecgstrList.size() - 1);
        for (int i = 0; i < ecgstrList.size(); i++) {
            if (ecgstrList.get(i).length() == 58) {
                // Takes the channel's 4 hex chars per complete frame without swapping bytes, so
                // the output keeps the low-byte-first order.
                String data = ecgstrList.get(i).substring(0, 48);
                heartBuilder.append(data.substring(index * 4, index * 4 + 4));//截取心电数据有效段
            }
        }
        return heartBuilder.toString();
    }

    public static void cleanCurrent() {
    }

    /**
     * 获取蓝牙设备电量
     *
     * @return
     */
    public static int getBleDeviceBattery(String blutoothStr) {

        if (TextUtils.isEmpty(blutoothStr)) {
            LogUtils.e("getBleDeviceBattery：蓝牙设备电量获取错误");
            return 0;
        }
        // Three reply shapes are read: starting with "ef0c", starting with "0c", or containing
        // "ef0c" later; 0 is returned when none yields a value.
        int battery = 0;
        if (blutoothStr.startsWith("ef0c")) {
            if (blutoothStr.length() <= 4) {
                return 0;
            }
            // For a full reply the battery byte is kept only when BlueToothUtils.getHex of "0c"
            // plus that byte equals the following byte. Lengths 6 and 7 take the byte without that
            // check, and length 5 makes substring throw. Example: "ef0c64" returns 100.
            if (blutoothStr.length() >= 8) {
                //电量命令是3个字节 第二个字节为电量 第三个字节为校验位
                String v2 = "0c" + blutoothStr.substring(4, 6);
                String v3 = blutoothStr.substring(6, 8);
                if (BlueToothUtils.INSTANCE.getHex(v2).equals(v3)) {
                    int v = complemwnt(blutoothStr.substring(4, 6));
                    battery = v;
                }

            } else {
                int v = complemwnt(blutoothStr.substring(4, 6));
                battery = v;
            }

        } else if (blutoothStr.startsWith("0c")) {
            // Here the reply starts at the command byte, so chars 0 to 4 are the command plus
            // battery and chars 4 to 6 are the check byte; input shorter than 6 chars throws.
            String v2 = blutoothStr.substring(0, 4);
            String v3 = blutoothStr.substring(4, 6);
            if (BlueToothUtils.INSTANCE.getHex(v2).equals(v3)) {
                int v = complemwnt(blutoothStr.substring(2, 4));
                battery = v;
            }
        } else if (blutoothStr.contains("ef0c")) {
            // Every split piece whose third byte is "fe" is checked, including the text before the
            // first marker; a later valid piece overwrites an earlier one.
            String[] sData = blutoothStr.split("ef0c");
            for (int i = 0; i < sData.length; i++) {
                String str = sData[i];
                if (str.length() >= 6) {
                    String code = str.substring(4, 6);
                    if (code.equals("fe")) {
                        //电量命令是3个字节 第二个字节为电量 第三个字节为校验位
                        String v2 = "0c" + str.substring(0, 2);
                        String v3 = str.substring(2, 4);
                        if (BlueToothUtils.INSTANCE.getHex(v2).equals(v3)) {
                            int v = complemwnt(str.substring(0, 2));
                            battery = v;
                        }
                    }

                }
            }
        }
        return battery;
    }

    /**
     * Holds a partial device-code reply between getBleCodeStr calls; it is cleared once a full
     * code is taken from the joined text.
     */
    public static String bleCodeCache = "";

    /**
     * 获取设备唯一识别码
     *
     * @return
     */
    public static String getBleDeviceCode(String data) {

        if (TextUtils.isEmpty(data)) {
            LogUtils.e("getBleDeviceCode：蓝牙设备唯一识别码获取错误");
            return "";
        }
        // Reads the four bytes after "ef08": chars 4 to 12 when the marker leads, otherwise the
        // first 8 chars after the first marker. Each byte is written as a decimal number with no
        // padding or separator. Example: "ef080a0b0c0d" gives "10111213", and "ef0801020304" gives
        // "1234".
        String code = "";
        if (data.contains("ef08")) {
            if (data.startsWith("ef08")) {
                code = data.length() >= 12 ? data.substring(4, 12) : "";
            } else {
                String[] data1 = data.split("ef08");
                code = data1.length > 1 && data1[1].length() >= 8 ? data1[1].substring(0, 8) : "";
            }

        }
        // Replies with fewer than four code bytes, or without the marker, return empty; no partial
        // text is kept here.
        if (code.length() < 8) {
            return "";
        }
        String key = complemwnt(code.substring(0, 2)) + "";
        String key2 = complemwnt(code.substring(2, 4)) + "";
        String key3 = complemwnt(code.substring(4, 6)) + "";
        String key4 = complemwnt(code.substring(6, 8)) + "";
        return key + key2 + key3 + key4;
    }


    // 获取蓝牙设备连接的wifi名称
    public static String bleWifiNameHexStr = "";
    /**
     * bleWifiNameHexStr and bleWifiLen carry a half-received name between getBleWifiNameStr calls;
     * bleWifiName holds the last name set by isBleDeviceWifi.
     */
    public static int bleWifiLen = 0;
    public static String bleWifiName = "";

    /**
     * Returns true when data holds a Wi-Fi name reply, and updates bleWifiName. A chunk with no
     * marker is passed to getBleWifiNameStr only while a partial name is pending; that call
     * returns false even when it completes the name, leaving the result in bleWifiName.
     */
    public static boolean isBleDeviceWifi(String data) {

        if (TextUtils.isEmpty(data)) {
            LogUtils.e("isBleDeviceWifi：蓝牙wifi同步出错");
            return false;
        }

        // These patterns count as no-name replies and return false before any parsing or state
        // change.
        if (data.contains("ef0a00000") || data.contains("00afe")) {
            return false;
        }
        if (data.contains("ef0a") && !data.contains("00afe")) {
            if (data.contains("ef0a0afe")) {
                bleWifiName = getConnectWifiSsid();    // 如果wifi名称获取错误则 显示连接的wifi名称
                return true;
            }
            // The name may still be empty here when the reply is split; the rest arrives through
            // the continuation branch below.
            bleWifiName = getBleWifiNameStr(data);
            return true;
        } else if (!TextUtils.isEmpty(bleWifiNameHexStr)) {
            bleWifiName = getBleWifiNameStr(data);
        }
        return false;

    }

    /**
     * Parses "ef0a", then a one-byte length in hex, then that many bytes of hex text. A reply that
     * is cut short is stored in bleWifiNameHexStr with its byte count in bleWifiLen, and a later
     * chunk without the marker supplies only the missing chars. Once the hex reaches 2 *
     * bleWifiLen chars, it is converted by HexUtil and both fields are reset; until then the
     * result is empty.
     */
    public static String getBleWifiNameStr(String data) {

        if (data.startsWith("ef0a") || data.contains("ef0a")) {
            if (data.startsWith("ef0a")) {
                if (data.length() >= 6) {
                    String asscllLenStr = data.substring(4, 6);
                    bleWifiLen = Integer.parseInt(asscllLenStr, 16);
                    // Example: "ef0a03414243" gives length 3, which needs 6 hex chars, and all are
                    // present; "ef0a0341" stores "41" and waits for 4 more chars.
                    String wifiStr = data.substring(6);
                    if (wifiStr.length() >= bleWifiLen * 2) {
                        bleWifiNameHexStr = wifiStr.substring(0, bleWifiLen * 2);
                    } else {
                        bleWifiNameHexStr = wifiStr;
                    }

                }
            } else {
                String[] validDatas;
                validDatas = data.split("ef0a");
                // Only the text after the first marker is read; when the marker ends the chunk,
                // the split has no second element and this line throws.
                String wifiData = validDatas[1];
                String asscllLenStr = wifiData.substring(0, 2);

                bleWifiLen = Integer.parseInt(asscllLenStr, 16);
                wifiData = wifiData.substring(2);
                if (wifiData.length() >= bleWifiLen * 2) {
                    bleWifiNameHexStr = wifiData.substring(0, bleWifiLen * 2);

                } else {
                    bleWifiNameHexStr = wifiData;
                }

            }
        } else {
            // The continuation chunk must hold at least the missing number of chars, or substring
            // throws; any chars after the name are ignored.
            if (!TextUtils.isEmpty(bleWifiNameHexStr) && bleWifiLen != 0) {
                //加上剩余数据 计算出剩余字符的字节长度，这里乘以2.得以位是单位的长度
                bleWifiNameHexStr = bleWifiNameHexStr + data.substring(0, bleWifiLen * 2 - bleWifiNameHexStr.length());
            }
        }

        // This local shadows the static bleWifiName; the static field is set only by
        // isBleDeviceWifi from the return value.
        String bleWifiName = "";
        if (!TextUtils.isEmpty(bleWifiNameHexStr) && bleWifiNameHexStr.length() == bleWifiLen * 2) {
            bleWifiName = HexUtil.hexToAscllString(bleWifiNameHexStr);
            bleWifiNameHexStr = "";
            bleWifiLen = 0;
        }
        return bleWifiName;
    }

    /**
     * 获取设备唯一识别码
     *
     * @return
     */
    public static String getBleCodeStr(String data) {

        if (TextUtils.isEmpty(data)) {
            return "";
        }
        // Returns the raw 8 hex chars of the code, unlike the decimal form from getBleDeviceCode,
        // and joins a reply split across two chunks through bleCodeCache.
        String code = "";
        if (data.startsWith("ef08")) {
            if (data.length() >= 12) {
                code = data.substring(4, 12);
            } else {
                // A short reply that starts with the marker is stashed whole, and the call returns
                // empty.
                bleCodeCache = data;
            }
        } else if (data.contains("ef08")) {
            String[] data1 = data.split("ef08");
            // When the marker ends the chunk, the split has one element and data1[1] throws.
            if (data1[1].length() >= 8) {
                code = data1[1].substring(0, 8);
            } else {
                // The marker is put back so the stash always starts with "ef08", which makes chars
                // 4 to 12 of the joined text the code.
                bleCodeCache = "ef08" + data1[1];
            }
        } else if (!TextUtils.isEmpty(bleCodeCache)) {
            String bleCode = bleCodeCache + data;
            // The joined text needs at least 16 chars; otherwise the stash is left as it was, the
            // current chunk is dropped and empty is returned.
            if (bleCode.length() >= 16) {
                code = bleCode.substring(4, 12);
                bleCodeCache = "";
            }
        }
        return code;
    }


    /**
     * @param bodyWeight    体重
     * @param metValue      运动代谢当量
     * @param hourlyFitness 运动强度等级
     * @return
     */
    public static float getCalNum(Float bodyWeight, Float metValue, int hourlyFitness) {
        // Rounds to one decimal by formatting and parsing back; the divisor is 6 for level 2, 5
        // for level 3 and 4 otherwise. Example: weight 60 and MET 4 give 1200.0 at level 2 and
        // 1800.0 at any other level except 3. A null weight or MET throws on unboxing.
        DecimalFormat decimalFormat = new DecimalFormat(".0");
        if (hourlyFitness == 2) {
            return Float.parseFloat(decimalFormat.format(bodyWeight * metValue * 30 / 6));
        } else if (hourlyFitness == 3) {
            return Float.parseFloat(decimalFormat.format(bodyWeight * metValue * 30 / 5));
        } else {
            return Float.parseFloat(decimalFormat.format(bodyWeight * metValue * 30 / 4));
        }
    }


    /**
     * 根据现有参数情况计算目标心率范围
     *
     * @param age
     * @param rehabilitationPeriod 康复期 康复二期:(220-年龄)*0.6，康复三期：(220-年龄)*0.7，其他：(220-年龄)*0.8
     */
    public static int getTargetHeart(int age, String rehabilitationPeriod) {
        // Age 60 at the second stage gives (int)(160 * 0.6) = 96; age 55 at the third stage gives
        // 115, because the cast drops the fraction of about 115.5. The second-stage text is
        // checked first, so a value containing both uses 0.6.
        if (TextUtils.isEmpty(rehabilitationPeriod)) {
            return 0;
        }
        if (rehabilitationPeriod.contains("康复二期")) {
            return (int) ((220 - age) * 0.6);
        } else if (rehabilitationPeriod.contains("康复三期")) {
            return (int) ((220 - age) * 0.7);
        } else {
            return (int) ((220 - age) * 0.8);
        }
    }

    // 获取当前连接wifi名称
    public static String getConnectWifiSsid() {
        // Reads the SSID through the application-wide context; replace removes every double quote,
        // so a quoted SSID becomes the bare name.
        WifiManager wifiManager = (WifiManager) MyApplication.instance
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getSSID().replace("\"", "").replace("\"", "");
    }

    // 判断wifi是否连接
    public static boolean isWifiConnect() {
        ConnectivityManager connManager = (ConnectivityManager) MyApplication.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reads the Wi-Fi network entry from ConnectivityManager and returns true only when it
        // reports connected.
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return mWifi.isConnected();
    }


    public static void goWifiSetting(Context context) {
        // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * 获取监测时间
     *
     * @return
     */
    public static int getMonitorTimeMinute() {


        // The stored value has the form "<millis>_<minutes>" as written by setMonitorTimeMinute;
        // the minutes count only on the day they were saved. A value from another day, or one
        // without "_", gives 0. Example: "<today's millis>_45" returns 45.
        String monitorTimeMinute = CacheUtil.INSTANCE.getMonitorTimeMinute();
        if (TextUtils.isEmpty(monitorTimeMinute)) {
            return 0;
        }

        if (!monitorTimeMinute.contains("_")) {
            return 0;
        } else {
            String[] s = monitorTimeMinute.split("_");
            if (TimeUtils.isToday(Long.valueOf(s[0]))) {
                return Integer.parseInt(s[1]);
            }
        }
        return 0;
    }

    public static void setMonitorTimeMinute(int t) {
        // Stamps the minutes with the current time so that getMonitorTimeMinute can discard them
        // on later days.
        String mtm = System.currentTimeMillis() + "_" + t;
        CacheUtil.INSTANCE.setMonitorTimeMinute(mtm);
    }

}
