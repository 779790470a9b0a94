/*
 * Builds CDRoot instances ready for parsing. The constructor merges the CD, OCL and JavaDSL
 * association maps into the inherited assocmap. Both create methods go through setupRoot, which
 * attaches the provider, error handler, a configured parser, node factory initializers and pretty
 * printers for all three languages, then calls endCreate. setupParser reads the input from a
 * reader, or from the file in the factory's encoding, then builds a MonticoreParser with a
 * "cddefinition" start parser. Embedded JavaDSL and OCL sub-parsers are wired into that start
 * parser. setupParserInternal repeats that wiring on a parser derived from an existing one.
 */
package mc.umlp.cd._tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import mc.DSLRootFactory;
import mc.IErrorDelegator;
import mc.IModelInfrastructureProvider;
import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.ast.MCAssociation;
import mc.grammar.MonticoreParser;
import mc.javadsl._ast.JavaDSLAssociationCreator;
import mc.javadsl._ast.JavaDSLNodeFactory;
import mc.javadsl._parser.JavaDSLBlockStatementMCConcreteParser;
import mc.javadsl._parser.JavaDSLExpressionMCConcreteParser;
import mc.javadsl.prettyprint.JavaDSLConcretePrettyPrinter;
import mc.umlp.cd._ast.CDAssociationCreator;
import mc.umlp.cd._ast.CDNodeFactory;
import mc.umlp.cd._parser.CDMCCompilationUnitMCConcreteParser;
import mc.umlp.cd.prettyprint.CDConcretePrettyPrinter;
import mc.umlp.ocl._ast.OCLAssociationCreator;
import mc.umlp.ocl._ast.OCLNodeFactory;
import mc.umlp.ocl._parser.OCLOCLConstraintMCConcreteParser;
import mc.umlp.ocl.prettyprint.OCLConcretePrettyPrinter;

public class CDRootFactory extends DSLRootFactory<CDRoot> {
		
	public CDRootFactory(IModelInfrastructureProvider infrastructureprovider, IErrorDelegator errorHandler, String encoding) {
		super(infrastructureprovider, errorHandler, encoding);
		
		// Maps are merged in the order CD, OCL, JavaDSL. Because putAll replaces existing keys, a
		// key shared by two maps ends up with the later map's entry. A null map is skipped.
		Map<String, MCAssociation> cdassocmap = CDAssociationCreator
				.create();
		if (cdassocmap != null) {
			assocmap.putAll(cdassocmap);
		}

		Map<String, MCAssociation> oclassocmap = OCLAssociationCreator
				.create();
		if (oclassocmap != null) {
			assocmap.putAll(oclassocmap);
		}

		Map<String, MCAssociation> javaassocmap = JavaDSLAssociationCreator
				.create();
		if (javaassocmap != null) {
			assocmap.putAll(javaassocmap);
		}
	}

	@Override
	public CDRoot create(String filename) throws FileNotFoundException, RecognitionException, TokenStreamException, IOException {
		// A null filename throws. A missing file is reported to the error handler and yields null
		// rather than an exception, so callers must check for null.
		if (filename==null){
			throw new IllegalArgumentException("0xA0339 29 filename must not be null!");
		}else{
			File file=new File(filename);
			if (!file.exists()){
				errorHandler.addError("0xA0340 29 File "+filename+" not found!");
				return null;
			}
		}
		// Passing a null reader makes setupParser open the file itself.
		return setupRoot(null, filename);
	}

	@Override
	public CDRoot create(Reader reader, String filename) throws RecognitionException, TokenStreamException, IOException {
		// Only the reader is checked. The filename may be null, and the parsing workflow then
		// skips its filename check.
		if (reader==null){
			throw new IllegalArgumentException("0xA0341 29 reader must not be null!");
		}
		return setupRoot(reader, filename);
	}

	/**
	 * The provider and error handler are set before the parser is attached. endCreate runs last,
	 * after the root is fully configured.
	 */
	protected CDRoot setupRoot(Reader reader, String filename) {
		CDRoot root=new CDRoot();
		root.setModelInfrastructureProvider(provider);
		root.setErrorDelegator(errorHandler);
		
		// setupParser returns null when reading fails, after reporting the error, so the root can
		// hold a null parser.
		root.setParser(setupParser(reader, filename)); 
		root.setFilename(filename);
		// Each initializer is keyed by its grammar's qualified name. These are the node factories
		// the parsing workflow initializes before parsing.
		root.addNodeFactoryInitializer("mc.umlp.cd.CD", CDNodeFactory.getInitializer());
		root.addNodeFactoryInitializer("mc.javadsl.JavaDSL", JavaDSLNodeFactory.getInitializer());
		root.addNodeFactoryInitializer("mc.umlp.ocl.OCL", OCLNodeFactory.getInitializer());
		root.addConcretePrettyPrinter(new CDConcretePrettyPrinter());
		root.addConcretePrettyPrinter(new JavaDSLConcretePrettyPrinter());
		root.addConcretePrettyPrinter(new OCLConcretePrettyPrinter());
		endCreate(root);
		return root;
	}

	protected MonticoreParser setupParser(Reader reader, String filename) {
		MonticoreParser overallparser=null;
		try {
			// Read the content from the given reader or, if none is given, from the file
			if (reader!=null) {
				// The reader returned by setContent replaces the given one and is the one passed
				// to the parser.
				reader = setContent(reader);
			} else {
				assert filename!=null: "0xA0342 29 filename was null. change constructor-behaviour!";
				try (FileInputStream fis = new FileInputStream(filename)) {
					// The factory's encoding field decides how the file's bytes are decoded.
					InputStreamReader in = new InputStreamReader(fis, encoding);
					// The reader from setContent is used after fis is closed, so it must not read from
					// in.
					reader = setContent(in);
				}
			}
			overallparser=new MonticoreParser(filename, reader, errorHandler);
			
			// "cddefinition" is registered first and later made the start parser. The other
			// parsers are embedded into it by name.
			overallparser.addMCConcreteParser(new CDMCCompilationUnitMCConcreteParser("cddefinition")); 

			overallparser.addMCConcreteParser(new JavaDSLBlockStatementMCConcreteParser("body"));//method interface
			overallparser.addMCConcreteParser(new JavaDSLExpressionMCConcreteParser("value"));//view value of attr
			// The Java and default invariant contents both use the JavaDSL expression parser,
			// while the OCL content uses the OCL constraint parser.
			overallparser.addMCConcreteParser(new JavaDSLExpressionMCConcreteParser("javaInvContent"));//invariant
			overallparser.addMCConcreteParser(new OCLOCLConstraintMCConcreteParser("oclInvContent"));//invariant
			overallparser.addMCConcreteParser(new JavaDSLExpressionMCConcreteParser("defaultInvContent"));//invariant
			
			// Each call ties a sub-parser name to a symbol of cddefinition. The three
			// InvariantContent links differ only by having no tag, "java" or "ocl".
			overallparser.addExtension("cddefinition", "body", "Body");
			overallparser.addExtension("cddefinition", "value", "Value");
			overallparser.addExtension("cddefinition", "defaultInvContent", "InvariantContent");
			overallparser.addExtension("cddefinition", "javaInvContent", "InvariantContent", "java");
			overallparser.addExtension("cddefinition", "oclInvContent", "InvariantContent", "ocl");
			overallparser.setStartParser("cddefinition");
		}catch (FileNotFoundException fnf){
			errorHandler.addError("0xA0343 29 File "+filename+" not found!");
		} catch (UnsupportedEncodingException e){
			errorHandler.addError("0xA0344 29 Error with encoding! "+e);
		} catch (IOException e){
			errorHandler.addError("0xA0345 29 Error by closing a Reader! "+e);
		}
		return overallparser;
	}
	
	/**
	 * Static variant that builds on a parser made from p and name, with no input reading. It
	 * repeats setupParser's sub-parser and extension registrations, so a change to one should be
	 * mirrored in the other.
	 */
	protected static MonticoreParser setupParserInternal(MonticoreParser p, String name, IErrorDelegator errorHandler, String encoding) {
		MonticoreParser overallparser = new MonticoreParser(p, name);

		overallparser.addMCConcreteParser(new CDMCCompilationUnitMCConcreteParser("cddefinition")); 
		overallparser.addMCConcreteParser(new JavaDSLBlockStatementMCConcreteParser("body"));//method interface
		overallparser.addMCConcreteParser(new JavaDSLExpressionMCConcreteParser("value"));// view value of attr
		overallparser.addMCConcreteParser(new JavaDSLExpressionMCConcreteParser("javaInvContent"));// invariant
		overallparser.addMCConcreteParser(new OCLOCLConstraintMCConcreteParser("oclInvContent"));// invariant
		overallparser.addMCConcreteParser(new JavaDSLExpressionMCConcreteParser("defaultInvContent"));// invariant
			
		overallparser.addExtension("cddefinition", "body", "Body");
		overallparser.addExtension("cddefinition", "value", "Value");
		overallparser.addExtension("cddefinition", "defaultInvContent", "InvariantContent");
		overallparser.addExtension("cddefinition", "javaInvContent", "InvariantContent", "java");
		overallparser.addExtension("cddefinition", "oclInvContent", "InvariantContent", "ocl");
		overallparser.setStartParser("cddefinition");

		return overallparser;
	}
}
