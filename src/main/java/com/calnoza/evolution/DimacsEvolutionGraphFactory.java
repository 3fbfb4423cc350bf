/*
 * Builds community graphs from DIMACS input like its parent, records the input file, and writes
 * output lines into numbered text files under EvolutionGraphFactoryFactory.outputDirectory. The
 * constructor publishes the newest instance through a static field and, when a minisat path is
 * given, empties and recreates that directory. outputLine opens files lazily and rolls to the next
 * file after maxLinesPerFile lines. Before each rollover closes a file, registered observers
 * receive a newline action.
 */
package com.calnoza.evolution;

import com.calnoza.community.CommunityGraph;
import com.calnoza.community.DimacsCommunityGraphFactory;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class DimacsEvolutionGraphFactory extends DimacsCommunityGraphFactory implements EvolutionGraphFactory{


	public String getMinisat() { return minisat; }


	/**
	 * Every constructor call overwrites this, so it refers to the most recently built factory.
	 */
	public static DimacsEvolutionGraphFactory current;


	protected File dumpFile;

	protected int dumpFreq = 5;

	protected final String minisat;

	protected File input;


	private PrintWriter writer = null;
	int fileNumber = 0;
	int lineNumber = 0;







	public DimacsEvolutionGraphFactory(String minisat, String algorithm,  HashMap<String, String> patterns){
		super(algorithm,  patterns);
		this.minisat = minisat;
		DimacsEvolutionGraphFactory.current = this;
		createOutputFolder();
	}



	/**
	 * Because this is a set, adding the same observer twice registers it once, and notification
	 * order is not fixed.
	 */
	private Set<EvolutionGraphFactoryObserver> observers = new HashSet<EvolutionGraphFactoryObserver>();
	@Override
	public void addObserver(EvolutionGraphFactoryObserver observer){
		this.observers.add(observer);
	}

	protected void notifyObservers(EvolutionGraphFactoryObserver.Action action){
		for (EvolutionGraphFactoryObserver observer : this.observers) observer.notifyObserver(this, action);
	}

	@Override
	public CommunityGraph makeGraph(File input) throws IOException {
		// The field keeps the last file passed here.
		this.input = input;
		return super.makeGraph(input);
	}



	protected void closeWriter() {
		notifyObservers(EvolutionGraphFactoryObserver.Action.newline);
		writer.close();
	}

	/**
	 * Unlike closeWriter, this tolerates a writer that was never opened and does not notify
	 * observers.
	 */
	public void close(){
		if (writer != null)
			writer.close();
	}

	// Writes a line, rolling over to a new numbered file once maxLinesPerFile lines have been written
	protected void outputLine(String line) {
		// With maxLinesPerFile 3, calls one to three go to 0.txt and the fourth call closes it and
		// opens 1.txt, because fileNumber is incremented after each open.
		if (writer == null || lineNumber == EvolutionGraphFactoryFactory.maxLinesPerFile){
			if (lineNumber == EvolutionGraphFactoryFactory.maxLinesPerFile){
				closeWriter();
			}
			try {
				 writer = new PrintWriter(EvolutionGraphFactoryFactory.outputDirectory + fileNumber + ".txt", "UTF-8");
			} catch (IOException e) { throw new UncheckedIOException("Unable to create output file. Please make sure that you have the proper permissions.", e);}
			lineNumber = 0;
			fileNumber++;
		}
		writer.println(line);
		lineNumber++;
	}

	// Recreates an empty output directory when a minisat path is given
	private void createOutputFolder() {
		if(minisat != null){
			File dir = new File(EvolutionGraphFactoryFactory.outputDirectory);
			try{
				if (dir.exists()){
					for(File f:dir.listFiles())
					    f.delete();
					dir.delete();
				}
				dir.mkdir();
			} catch(Exception e){ System.out.println("Unabled to create directory in minisat/. Do you have the correct permissions?");}
		}
	}

	@Override
	public int getLineNumber(){return this.lineNumber;}
}
