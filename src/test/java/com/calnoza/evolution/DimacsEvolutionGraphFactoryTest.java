/*
 * JUnit tests for DimacsEvolutionGraphFactory covering graph building, line output with rollover
 * and observers, a missing output folder and an unknown algorithm. They overwrite the static
 * EvolutionGraphFactoryFactory settings and never restore them.
 */
package com.calnoza.evolution;

import com.calnoza.community.CommunityGraph;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DimacsEvolutionGraphFactoryTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private DimacsEvolutionGraphFactory factory(String algorithm) {
		// The empty braces create an anonymous subclass built with the given algorithm.
		return new DimacsEvolutionGraphFactory("minisat", algorithm, new HashMap<String, String>()) {};
	}

	@Test
	public void makeGraphJoinsTheVariablesOfEachClause() throws Exception {
		File cnf = temp.newFile("a.cnf");
		// The comment and problem lines are skipped. "1 -2" and "3 0" form one clause {1,2,3},
		// because the line break does not end it, giving edges 1-2, 1-3 and 2-3, plus 4-5. The
		// last clause repeats 2-3.
		Files.write(cnf.toPath(), "c two groups\np cnf 5 3\n1 -2\n3 0\n-4 5 0\n2 -3 0\n".getBytes("UTF-8"));
		CommunityGraph graph = factory("lp").makeGraph(cnf);
		assertTrue(graph.containsEdge(1, 3) && graph.containsEdge(2, 3) && graph.containsEdge(4, 5));
		// That makes four edges, and the communities {1,2,3} and {4,5}.
		assertEquals(4, graph.edgeSet().size());
		assertEquals(2, graph.getCommunities().size());
	}

	@Test
	public void outputLineRollsOverIntoNumberedFiles() throws Exception {
		File dir = temp.newFolder();
		new File(dir, "stale.txt").createNewFile();
		EvolutionGraphFactoryFactory.outputDirectory = dir.getPath() + "/";
		EvolutionGraphFactoryFactory.maxLinesPerFile = 2;
		DimacsEvolutionGraphFactory factory = factory("lp");
		final int[] told = {0};
		EvolutionGraphFactoryObserver observer = new EvolutionGraphFactoryObserver() {
			public void notifyObserver(EvolutionGraphFactory source, Action action) { told[0]++; }
		};
		factory.addObserver(observer);
		// The same observer is added twice, and told counts every call it receives.
		factory.addObserver(observer);
		for (int i = 0; i < 5; i++)
			factory.outputLine("line " + i);
		factory.close();
		// After five lines at two per file, with stale.txt already present, exactly three entries
		// must remain.
		assertEquals(3, dir.list().length);
		assertEquals(2, told[0]);
		assertEquals(1, factory.getLineNumber());
	}

	@Test(expected = UncheckedIOException.class)
	public void outputLineFailsWithoutItsFolder() {
		// Neither a nor b exists under the temporary root.
		EvolutionGraphFactoryFactory.outputDirectory = temp.getRoot() + "/a/b/";
		factory("lp").outputLine("line");
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownAlgorithmIsRefused() {
		factory("louvain");
	}
}
