/*
 * Public static output settings that any code can overwrite: folder path and lines per file.
 */
package com.calnoza.evolution;

public class EvolutionGraphFactoryFactory {
	public static String outputDirectory = "minisat/output/";
	public static int maxLinesPerFile = 1000;
}
