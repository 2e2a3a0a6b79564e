/*
 * Estimates beats per minute from ECG samples taken at rate fs. qrsDetect centres the signal and
 * applies a length transform that rewards points standing above both neighbours d samples away. It
 * then smooths the result with four moving averages, keeps windows that are strictly peaked, moves
 * each peak to the raw maximum just before it and thins close pairs by slope. getHeartRate divides
 * 60 by the mean gap between the remaining peaks. The class keeps no state, but qrsDetect changes
 * the caller's list in place.
 */
package www.YSxindianyi.app.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import www.YSxindianyi.app.MyApplication;

public class getHeartRateClass {
    /**
     * Repeats the first value in front and the last value behind, so [1,2,3] with each_side 2
     * gives [1,1,1,2,3,3,3]. An empty x throws on get(0).
     */
    public ArrayList<Float> pad(ArrayList<Float> x, Integer each_side) {
        int orig_len = x.size();
        int padded_len = orig_len + 2 * each_side;
        ArrayList<Float> orig = new ArrayList<Float>(padded_len);

        for (int i = 0; i < padded_len; ++i) {
            if (i < each_side) {
                orig.add(x.get(0));
            } else if (i < padded_len - each_side) {
                orig.add(x.get(i - each_side));
            } else {
                orig.add(x.get(orig_len - 1));
            }
        }
        return orig;
    }

    public ArrayList<Float> get_range(ArrayList<Float> x, Integer start, Integer end) {
        ArrayList<Float> res = new ArrayList<>();
        int len = x.size();
        if (start < 0) {
            start = 0;
        }
        if (end > len) {
            end = len;
        }
        for (int i = start; i < end; ++i) {
            res.add(x.get(i));
        }
        return res;
    }

    /**
     * With float division, an empty list gives NaN rather than an exception.
     */
    public Float mean(ArrayList<Float> arr) {
        int arrLength = arr.size();
        float sum = 0;
        for (Float num : arr) {
            sum += num;
        }
        return sum / arrLength;
    }

    public Float variance(ArrayList<Float> arr) {
        float mean = mean(arr);
        float sum = 0;
        int arrLength = arr.size();
        for (Float num : arr) {
            sum += ((num - mean) * (num - mean));
        }
        return (sum / arrLength);
    }

    /**
     * If the maximum value repeats, the first position is returned. An empty list throws from
     * Collections.max.
     */
    public Integer argmax(ArrayList<Float> arr) {
        float max = Collections.max(arr);
        return arr.indexOf(max);
    }


    public ArrayList<Float> lgthTransform(ArrayList<Float> x, int d) {
        int N = x.size();
        ArrayList<Float> Y = new ArrayList<>(N);
        ArrayList<Float> x_pad = pad(x, d);
        for (int i = 0; i < N; i++) {
            // x_pad(i) is x[i-d], x_pad(i+d) is x[i] and x_pad(i+2d) is x[i+d]. For example, 1, 4,
            // 2 gives min(3,2)=2, which is squared to 4.
            float cur = Math.max(0f, Math.min((x_pad.get(i + d) - x_pad.get(i)), (x_pad.get(d + i) - x_pad.get(i + 2 * d))));
            Y.add(cur * cur);
        }
        return Y;
    }

    public ArrayList<Float> integrate(ArrayList<Float> x, int M) {
        int N = x.size();
        ArrayList<Float> X = new ArrayList<>(N);
        // Adding 0.9999999 rounds M/2 up, so M=7 pads by 4 and M=32 pads by 16. This keeps the
        // last window, ending at x_pad[N+M-2], inside the list.
        ArrayList<Float> x_pad = pad(x, (int) (M / 2. + 0.9999999)); // round up for int division

        for (int i = 0; i < N; ++i) {
            float cur = 0;
            for (int j = i; j < i + M; ++j) {
                cur += x_pad.get(j);
            }
            X.add(cur / M);
        }
        System.out.println(X);
        return X;
    }


    public ArrayList<Integer> findPeak(ArrayList<Float> X, int psize) {
        int N = X.size();

        ArrayList<Integer> peakIdx = new ArrayList<>();

        for (int i = 0; i < N - psize + 1; i++) {
            ArrayList<Float> peak = get_range(X, i, i + psize);
            boolean isPeak = true;
            if (variance(peak) < 5) {
                isPeak = false;
            } else {
                // The window must rise strictly up to index m and fall strictly to index 2m. For
                // psize 25 (fs 256), m is 12.
                int m = (int) ((peak.size() - 1) / 2);

                for (int j = 0; j < m; j++) {
                    if (peak.get(m - j) <= peak.get(m - j - 1) || peak.get(j + m) <= peak.get(m + j + 1)) {
                        isPeak = false;
                        break;
                    }
                }

            }
            if (isPeak) {
                peakIdx.add(i + (int) ((peak.size() - 1) / 2));
            }
        }

        return peakIdx;
    }


    public ArrayList<Integer> findRPeaks(ArrayList<Float> x, ArrayList<Integer> peaks, Integer d) {
        ArrayList<Integer> rPeaks = new ArrayList<>();
        for (int idx : peaks) {
            if (idx - 2 * d > 0 && idx < x.size()) {
                // The search covers the 2d raw samples before idx, excluding idx itself. At fs 256
                // a candidate at 500 scans x[488..499].
                ArrayList<Float> seg = get_range(x, idx - 2 * d, idx);
                int localIdx = argmax(seg);
                rPeaks.add(localIdx + idx - 2 * d);
            }
        }
        return rPeaks;
    }

    public Float getMaxSlope(ArrayList<Float> x) {
        // x needs at least two elements, or get(1) throws.
        float MaxSlope = Math.abs(x.get(1) - x.get(0));
        for (int i = 0; i < x.size() - 1; ++i) {
            float slope = Math.abs(x.get(i + 1) - x.get(i));
            if (MaxSlope < slope) {
                MaxSlope = slope;
            }
        }
        return MaxSlope;
    }

    public ArrayList<Integer> removeTwaves(ArrayList<Integer> qrsI, ArrayList<Float> x, int fs) {
        int N = qrsI.size();
        ArrayList<Integer> qrsC = new ArrayList<>();
        double TWaveThreshold = fs * 0.36;
        // Peaks are taken in disjoint pairs (0,1), (2,3) and so on. With an odd count, the last
        // peak is dropped.
        for (int i = 0; i < N - 1; i += 2) {
            if (qrsI.get(i + 1) - qrsI.get(i) < TWaveThreshold) {
                float slope1 = getMaxSlope(get_range(x, (int)(qrsI.get(i + 1) - TWaveThreshold / 2), (int)(qrsI.get(i + 1) + TWaveThreshold / 2)));
                float slope0 = getMaxSlope(get_range(x, (int)(qrsI.get(i) - TWaveThreshold / 2), (int)(qrsI.get(i) + TWaveThreshold / 2)));
                // At fs 256, a pair closer than 92.16 samples is treated as follows: the peak
                // whose steepest step is under half the other's is dropped, and if neither peak is
                // that much flatter, both are kept.
                if (slope1 < 0.5 * slope0) {
                    qrsC.add(qrsI.get(i));
                } else if (slope0 < 0.5 * slope1) {
                    qrsC.add(qrsI.get(i + 1));
                } else {
                    qrsC.add(qrsI.get(i));
                    qrsC.add(qrsI.get(i + 1));
                }
            } else {
                qrsC.add(qrsI.get(i));
                qrsC.add(qrsI.get(i + 1));
            }
        }

        return qrsC;
    }

    public ArrayList<Integer> qrsDetect(ArrayList<Float> x, Integer fs) {
        float mean = mean(x);
        // replaceAll changes the caller's list, so the ecg passed in becomes centred on zero.
        x.replaceAll(v -> v - mean);

        // lenght transform
        ArrayList<Float> X_transformed = lgthTransform(x, fs / 20);
        // integration
        int m = fs / 8;
        ArrayList<Float> X1 = integrate(X_transformed, m);
        // integrate has already divided by m, so X1 ends up scaled by 1/m².
        X1.replaceAll(v -> v / m);

        // R detection
        int d = (int) (fs / 6);
        // At fs 256 the windows are 42, 7 and 3 samples. Because of integer division, any fs below
        // 72 makes d3 zero, and the last integrate then produces NaN.
        ArrayList<Float> X2 = integrate(X1, d);

        int d2 = (int) (fs / 36);
        ArrayList<Float> X3 = integrate(X2, d2);

        int d3 = (int) (fs / 72);
        ArrayList<Float> X4 = integrate(X3, d3);

        int peakWindowSize = fs / 10;

        ArrayList<Integer> peaks = findPeak(X4, peakWindowSize);

        int r = fs / 40;
        ArrayList<Integer> rPeaks = findRPeaks(x, peaks, r);

        rPeaks = removeTwaves(rPeaks, x, fs);
        return rPeaks;
    }


    public ArrayList<Float> getRRIntervals(ArrayList<Integer> rPeak, Integer fs) {
        ArrayList<Float> RRind = new ArrayList<>();
        for (int i = 0; i < rPeak.size() - 1; ++i) {
            // Peaks at 100 and 300 with fs 256 give 200/256 = 0.78125 s.
            RRind.add((rPeak.get(i + 1) - rPeak.get(i)) / (float) fs);
        }
        return RRind;
    }

    public int getHeartRate(ArrayList<Float> ecg, Integer fs) {
        ArrayList<Integer> rPeaks = qrsDetect(ecg, fs);
        ArrayList<Float> RRInterval = getRRIntervals(rPeaks, fs);
        float avRRInterval = mean(RRInterval);

        System.out.println("rpeaks is" + rPeaks + "\n");
        System.out.println("rrIntervals is" + RRInterval + "\n");
        System.out.println("meanInterval" + avRRInterval + "\n");
        // 60/0.78125 = 76.8, which is truncated to 76. With fewer than two peaks the mean is NaN,
        // and the cast gives 0.
        return (int) (60 / avRRInterval);
    }


    public ArrayList<Float> readData() {
        BufferedReader reader;
        ArrayList<Float> nums = new ArrayList<>();
        try (final InputStream file = MyApplication.instance.getAssets().open("test.txt")) {
            reader = new BufferedReader(
                    new InputStreamReader(file, StandardCharsets.UTF_8));
            String line = reader.readLine();
            while (line != null) {
                // A blank or non-numeric line throws NumberFormatException, and the catch does not
                // handle it.
                float num = Float.parseFloat(line) / 1000 * 600;
                nums.add(num);
                line = reader.readLine();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return nums;
    }


    public void main() {
        ArrayList<Float> ecg = readData();
        int fs = 256;
        int heartRate = getHeartRate(ecg, fs);
        System.out.println("heart rate is:" + heartRate);
    }

}
