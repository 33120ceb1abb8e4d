import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Build step: maps a library built for the old support library to androidx, so that it links and
 * runs beside the androidx libraries. Arguments: pairs of input and output archive (jar or aar).
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (int i = 0; i + 1 < args.length; i += 2) {
            File from = new File(args[i]);
            File to = new File(args[i + 1]);
            to.getParentFile().mkdirs();
            processor.transform2(Collections.singleton(new FileMapping(from, to)), true, false);
            System.out.println("jetified " + from.getName() + " -> " + to);
        }
    }
}
