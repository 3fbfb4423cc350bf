import com.calnoza.evolution.DimacsEvolutionGraphFactory;
import com.calnoza.evolution.EvolutionGraphFactory;
import com.calnoza.evolution.EvolutionGraphFactoryFactory;
import com.calnoza.evolution.EvolutionGraphFactoryObserver;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

public class Example extends DimacsEvolutionGraphFactory {

	public Example() {
		super("minisat/minisat", "lp", new HashMap<String, String>());
	}

	public static void main(String[] args) throws Exception {
		EvolutionGraphFactoryFactory.maxLinesPerFile = 2;
		Example example = new Example();
		example.addObserver(new EvolutionGraphFactoryObserver() {
			public void notifyObserver(EvolutionGraphFactory factory, Action action) { System.out.println(action); }
		});
		System.out.println(example.makeGraph(new File(args[0])).getCommunities());
		for (String line : Files.readAllLines(example.input.toPath()))
			example.outputLine(line);
		example.close();
	}
}
