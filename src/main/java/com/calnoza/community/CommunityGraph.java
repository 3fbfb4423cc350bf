/*
 * JGraphT simple graph of integer vertices that also carries the communities found over it.
 */
package com.calnoza.community;

import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.SimpleGraph;

import java.util.List;
import java.util.Set;

public class CommunityGraph extends SimpleGraph<Integer, DefaultEdge> {
	/**
	 * Stays null unless makeGraph sets it.
	 */
	protected List<Set<Integer>> communities;

	public CommunityGraph() {
		super(DefaultEdge.class);
	}

	public List<Set<Integer>> getCommunities() { return communities; }
}
