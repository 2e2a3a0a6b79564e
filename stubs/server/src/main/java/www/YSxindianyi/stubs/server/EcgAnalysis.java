// Stand-in for the ECG analysis service (ApiService.SERVER_URL_AI, POST dailyreport/): decodes the ECG the
// app uploads, finds the R peaks on lead II and derives heart rate, HRV figures and rhythm events from them.
package www.YSxindianyi.stubs.server;

import com.google.gson.JsonObject;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class EcgAnalysis {
    /** The upload is ECGUtil.getUploadECG's payloads as bytes: per ef07 frame one sample of 12 leads, each a
     *  16-bit little-endian int. The app draws one frame per ECGUtil.ecgPeriod (4 ms), hence 250 Hz. */
    static final int FS = 250, LEADS = 12, LEAD_II = 1, MIN_SECONDS = 10;
    /** Counts per millivolt, as the app scales its traces (ECGUtil: value / 600). */
    static final double PER_MV = 600;
    static final String[] EVENTS = {"房颤", "房室阻滞", "室性早搏", "二度传导阻滞", "噪音", "其它", "WPW预激综合征",
            "心动过缓", "正常", "室上性心动过速", "室性心动过速"};

    static JsonObject analyse(long start, String base64) {
        JsonObject r = new JsonObject();
        byte[] b;
        try {
            b = Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            return fail(r, 400, "心电数据不是有效的Base64");
        }
        int n = b.length / (2 * LEADS);
        if (n < FS * MIN_SECONDS) return fail(r, 500, "心电数据长度不够：" + n / FS + "秒，至少需要" + MIN_SECONDS + "秒");
        double[] x = new double[n];
        for (int k = 0; k < n; k++) {
            int o = k * 2 * LEADS + 2 * LEAD_II;
            x[k] = (short) ((b[o] & 0xff) | b[o + 1] << 8);
        }
        double[] base = smooth(x, FS / 5), hp = new double[n];
        for (int i = 0; i < n; i++) hp[i] = x[i] - base[i];
        int[] pk = rPeaks(hp);
        if (pk.length < 3) return fail(r, 200, "未检测到有效心搏");
        int m = pk.length - 1;
        double[] rr = new double[m];
        for (int i = 0; i < m; i++) rr[i] = (pk[i + 1] - pk[i]) * 1000.0 / FS;

        JsonObject ev = new JsonObject();
        for (String k : EVENTS) ev.addProperty(k, 0);
        // Noise: one-second stretches that are flat or swing more than 5 mV.
        for (int s = 0; s + FS <= n; s += FS) {
            double lo = hp[s], hi = hp[s];
            for (int i = s; i < s + FS; i++) { lo = Math.min(lo, hp[i]); hi = Math.max(hi, hp[i]); }
            if (hi - lo == 0 || hi - lo > 5 * PER_MV) inc(ev, "噪音");
        }
        // Atrial fibrillation: 16-beat windows whose beat-to-beat change stays high once the two largest
        // changes (one ectopic beat) are left out.
        boolean[] inAf = new boolean[m];
        int afWin = 0, win = 0;
        double afMax = 0;
        boolean prev = false;
        for (int w = 0; w + 16 <= m; w += 16, win++) {
            double[] d = new double[15];
            double wm = 0;
            for (int i = 0; i < 15; i++) d[i] = Math.abs(rr[w + i + 1] - rr[w + i]);
            for (int i = 0; i < 16; i++) wm += rr[w + i] / 16;
            Arrays.sort(d);
            double s = 0;
            for (int i = 0; i < 13; i++) s += d[i] * d[i];
            double p = Math.min(1, Math.sqrt(s / 13) / wm / 0.24);
            afMax = Math.max(afMax, p);
            if (p > 0.5 && !prev) inc(ev, "房颤");
            prev = p > 0.5;
            if (prev) { afWin++; Arrays.fill(inAf, w, w + 16, true); }
        }
        // Each interval outside fibrillation against the median of its neighbours.
        List<Double> ok = new ArrayList<>();
        int run = 0;
        for (int i = 0; i < m; i++) {
            if (rr[i] < 250 || rr[i] > 3000) { inc(ev, "其它"); run = 0; continue; }
            ok.add(rr[i]);
            if (inAf[i]) { run = 0; continue; }
            double q = rr[i] / median(rr, Math.max(0, i - 4), Math.min(m, i + 5)), hr = 60000 / rr[i];
            run = q < 0.8 ? run + 1 : 0;
            if (run > 0) inc(ev, run == 3 ? "室性心动过速" : "室性早搏");
            else if (q >= 1.75 && q <= 2.25) inc(ev, "二度传导阻滞");
            else if (q > 2.25) inc(ev, "房室阻滞");
            else if (hr < 50) inc(ev, "心动过缓");
            else if (hr > 150) inc(ev, "室上性心动过速");
            else inc(ev, "正常");
        }
        if (ok.size() < 2) return fail(r, 200, "未检测到有效心搏");
        double mean = 0, sd = 0, ssd = 0, lo = 1e9, hi = 0;
        int nn50 = 0, top = 0;
        int[] bins = new int[400];
        for (int i = 0; i < ok.size(); i++) {
            double v = ok.get(i);
            mean += v / ok.size();
            lo = Math.min(lo, v);
            hi = Math.max(hi, v);
            top = Math.max(top, ++bins[(int) (v / 7.8125)]);
            if (i > 0) {
                double d = v - ok.get(i - 1);
                ssd += d * d;
                if (Math.abs(d) > 50) nn50++;
            }
        }
        for (double v : ok) sd += (v - mean) * (v - mean) / ok.size();
        JsonObject h = new JsonObject();
        h.addProperty("heart_rate", Math.round(60000 / mean));
        h.addProperty("mean_rr", round(mean, 1));
        h.addProperty("sdnn", round(Math.sqrt(sd), 1));
        h.addProperty("rmssd", round(Math.sqrt(ssd / (ok.size() - 1)), 1));
        h.addProperty("pnn50", round(100.0 * nn50 / (ok.size() - 1), 1));
        h.addProperty("max_hr", Math.round(60000 / lo));
        h.addProperty("min_hr", Math.round(60000 / hi));
        h.addProperty("beats", pk.length);
        h.addProperty("triangular_index", round((double) ok.size() / top, 1));
        h.addProperty("duration", round((double) n / FS, 1));

        // ST level: J+80 ms against the PR segment, per beat, in millivolts.
        int st = 0, beats = 0, at = pk[0];
        double stMax = 0;
        for (int k : pk) {
            if (k < FS * 8 / 100 || k + FS / 10 >= n) continue;
            double dev = (mean(x, k + FS * 8 / 100, k + FS / 10) - mean(x, k - FS * 8 / 100, k - FS * 5 / 100)) / PER_MV;
            beats++;
            if (Math.abs(dev) >= 0.1) st++;
            if (Math.abs(dev) > stMax) { stMax = Math.abs(dev); at = k; }
        }
        r.addProperty("code", 200);
        r.addProperty("errorMsg", "");
        r.add("hrv_features", h);
        r.add("events", ev);
        r.addProperty("af_percent", win == 0 ? 0 : Math.round(100f * afWin / win));
        r.addProperty("st_percent", beats == 0 ? 0 : Math.round(100f * st / beats));
        r.addProperty("af_max_prob", round(afMax, 2));
        r.addProperty("st_max_prob", round(Math.min(1, stMax / 0.2), 2));
        r.addProperty("st_max_time", DateTimeFormatter.ofPattern("HH:mm:ss").format(
                Instant.ofEpochMilli(start * 1000 + at * 1000L / FS).atZone(ZoneId.systemDefault())));
        return r;
    }

    /** R peaks: slope energy integrated over 150 ms, above 30 % of its 99th percentile; in each such
     *  stretch the sample of the dominant polarity that lies furthest from the baseline, 250 ms apart. */
    static int[] rPeaks(double[] hp) {
        int n = hp.length;
        double[] e = new double[n];
        double hi = 0, lo = 0;
        for (int i = 1; i < n - 1; i++) {
            double d = hp[i + 1] - hp[i - 1];
            e[i] = d * d;
            hi = Math.max(hi, hp[i]);
            lo = Math.min(lo, hp[i]);
        }
        e = smooth(e, FS * 15 / 100);
        double[] s = e.clone();
        Arrays.sort(s);
        double thr = 0.3 * s[n * 99 / 100], pol = hi >= -lo ? 1 : -1;
        List<Integer> pk = new ArrayList<>();
        for (int i = 0; thr > 0 && i < n; i++) {
            if (e[i] <= thr) continue;
            int j = i, best = Math.max(0, i - FS / 10);
            while (j < n && e[j] > thr) j++;
            for (int k = best; k < j; k++) if (pol * hp[k] > pol * hp[best]) best = k;
            int last = pk.isEmpty() ? -FS : pk.get(pk.size() - 1);
            if (best - last >= FS / 4) pk.add(best);
            else if (pol * hp[best] > pol * hp[last]) pk.set(pk.size() - 1, best);
            i = j;
        }
        return pk.stream().mapToInt(Integer::intValue).toArray();
    }

    /** Centred moving mean over w samples. */
    static double[] smooth(double[] x, int w) {
        int n = x.length;
        double[] c = new double[n + 1], y = new double[n];
        for (int i = 0; i < n; i++) c[i + 1] = c[i] + x[i];
        for (int i = 0; i < n; i++) {
            int a = Math.max(0, i - w / 2), z = Math.min(n, i + w / 2 + 1);
            y[i] = (c[z] - c[a]) / (z - a);
        }
        return y;
    }

    static double mean(double[] x, int a, int z) {
        double s = 0;
        for (int i = a; i < z; i++) s += x[i];
        return s / (z - a);
    }

    static double median(double[] x, int a, int z) {
        double[] c = Arrays.copyOfRange(x, a, z);
        Arrays.sort(c);
        return c[c.length / 2];
    }

    static double round(double v, int dp) {
        double f = Math.pow(10, dp);
        return Math.round(v * f) / f;
    }

    static void inc(JsonObject o, String k) {
        o.addProperty(k, o.get(k).getAsInt() + 1);
    }

    static JsonObject fail(JsonObject r, int code, String msg) {
        r.addProperty("code", code);
        r.addProperty("errorMsg", msg);
        return r;
    }
}
