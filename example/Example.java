/*
 * Runs the DIMACS evolution factory from the command line. The object observes itself and prints
 * each action. It prints the communities of the CNF file named by the first argument, which must
 * be given, then writes 2001 lines and closes.
 */
import com.calnoza.evolution.DimacsEvolutionGraphFactory;
import com.calnoza.evolution.EvolutionGraphFactory;
import com.calnoza.evolution.EvolutionGraphFactoryObserver;

import java.io.File;
import java.util.HashMap;

public class Example extends DimacsEvolutionGraphFactory implements EvolutionGraphFactoryObserver {

	public Example() {
		super("minisat/minisat", "lp", new HashMap<String, String>());
	}

	public void notifyObserver(EvolutionGraphFactory factory, Action action) { System.out.println(action); }

	public static void main(String[] args) throws Exception {
		Example example = new Example();
		example.addObserver(example);
		System.out.println(example.makeGraph(new File(args[0])).getCommunities());
		// 2001 is one more than twice the default maxLinesPerFile of 1000.
		for (int i = 0; i < 2001; i++)
			example.outputLine("line " + i);
		example.close();
	}
}
