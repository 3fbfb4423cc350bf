/*
 * Turns a DIMACS CNF file into a graph where variables that share a clause are adjacent, then
 * stores that graph's label-propagation communities on it.
 */
package com.calnoza.community;

import org.jgrapht.alg.clustering.LabelPropagationClustering;
import org.jgrapht.graph.DefaultEdge;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

public class DimacsCommunityGraphFactory {

	public DimacsCommunityGraphFactory(String algorithm, HashMap<String, String> patterns) {
		// Only "lp" is accepted; null is refused too.
		if (!"lp".equals(algorithm))
			throw new IllegalArgumentException("Unknown algorithm: " + algorithm);
	}

	// Each variable is a vertex; every two variables of one clause are joined by an edge
	public CommunityGraph makeGraph(File input) throws IOException {
		CommunityGraph graph = new CommunityGraph();
		List<Integer> clause = new ArrayList<Integer>();
		try (Scanner scanner = new Scanner(input)) {
			while (scanner.hasNext()) {
				if (!scanner.hasNextInt()) {
					// a comment or the problem line
					scanner.nextLine();
					continue;
				}
				// The sign is dropped, so x and -x share a vertex; only 0, not a line break, ends
				// a clause.
				int variable = Math.abs(scanner.nextInt());
				if (variable == 0) {
					clause.clear();
					continue;
				}
				graph.addVertex(variable);
				for (Integer other : clause)
					if (other != variable)
						graph.addEdge(other, variable);
				clause.add(variable);
			}
		}
		graph.communities = new LabelPropagationClustering<Integer, DefaultEdge>(graph).getClustering().getClusters();
		return graph;
	}
}
