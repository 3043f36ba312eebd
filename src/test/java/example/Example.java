package example;

import javax.help.HelpSet;

import com.dalvetor.help.onlinehelp.S7HelpBroker;

// a host program: opens the sample help at the topic given (the introduction without one)
public class Example {

    public static void main(String[] args) throws Exception {
        HelpSet helpset = new HelpSet(null, Example.class.getResource("/sample/sample.hs"));
        S7HelpBroker broker = new S7HelpBroker(helpset);
        broker.setCurrentID(args.length > 0 ? args[0] : "intro");
        broker.setDisplayed(true);
        while (broker.isDisplayed()) {
            Thread.sleep(200);
        }
        System.exit(0);
    }
}
