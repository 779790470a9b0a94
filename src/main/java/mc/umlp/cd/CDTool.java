/*
 * Command-line entry point for a generation tool whose language family holds CDLanguage plus the
 * CDImplicitTypesChecker entry creator.
 */
package mc.umlp.cd;

import interfaces2.language.LanguageFamily;

import mc.GenerationTool;
import mc.MCG;
import mc.umlp.cd.ets.entries.CDImplicitTypesChecker;

public class CDTool extends GenerationTool {
	public CDTool(String[] args){
		super(args);
		LanguageFamily languageFamily = new LanguageFamily();
		languageFamily.addLanguage(new CDLanguage());
		languageFamily.addEntryCreator(new CDImplicitTypesChecker());
		setLanguages(languageFamily);
	}

	public static void main(String[] args){
		// Globals are initialized before the tool is built. After that, init must come before run.
		MCG.initMonticoreGlobals();
		
		CDTool gen = new CDTool(args);
		gen.init();
		gen.run();
	}
}
