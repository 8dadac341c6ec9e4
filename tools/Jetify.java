// Build step: rewrites a library jar built for the old Android support library to AndroidX
// (jetifier's default mapping). Run by tools/android-resources.sh: java -cp 'target/jetifier/*' tools/Jetify.java in.jar out.jar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // args[0] is the input jar and args[1] the output, as the run line above shows; with fewer
        // than two arguments, main throws here.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
