// Stand-in for the framework: one model with its parser, AST, messages and output files.
package mc;

import java.util.*;

import mc.ast.*;
import mc.grammar.MonticoreParser;
import mc.helper.GeneratedFile;

public class DSLRoot<A extends ASTNode> {

  protected A ast;

  protected boolean fatalError = false;

  protected MonticoreParser parser;

  protected Map<String, Runnable> nodeFactoryInitializers = new LinkedHashMap<>();

  protected IErrorDelegator errorDelegator;

  protected IModelInfrastructureProvider modelInfrastructureProvider;

  protected String filename;

  protected String name;

  protected PrettyPrinter prettyprinter = new PrettyPrinter();

  protected List<GeneratedFile> files = new ArrayList<>();

  public A getAst() {
    return ast;
  }

  public void setAst(A ast) {
    this.ast = ast;
  }

  public boolean hasFatalError() {
    return fatalError;
  }

  public void setFatalError(boolean fatalError) {
    this.fatalError = fatalError;
  }

  public MonticoreParser getParser() {
    return parser;
  }

  public void setParser(MonticoreParser parser) {
    this.parser = parser;
  }

  public void addNodeFactoryInitializer(String language, Runnable initializer) {
    nodeFactoryInitializers.put(language, initializer);
  }

  public void initNodeFactories() {
    nodeFactoryInitializers.values().forEach(Runnable::run);
  }

  public IErrorDelegator getErrorDelegator() {
    return errorDelegator;
  }

  public void setErrorDelegator(IErrorDelegator errorDelegator) {
    this.errorDelegator = errorDelegator;
  }

  public IModelInfrastructureProvider getModelInfrastructureProvider() {
    return modelInfrastructureProvider;
  }

  public void setModelInfrastructureProvider(IModelInfrastructureProvider provider) {
    this.modelInfrastructureProvider = provider;
  }

  public String getFilename() {
    return filename;
  }

  public void setFilename(String filename) {
    this.filename = filename;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void addConcretePrettyPrinter(ConcretePrettyPrinter printer) {
    prettyprinter.addConcretePrettyPrinter(printer);
  }

  public PrettyPrinter getPrettyprinter() {
    return prettyprinter;
  }

  public void addFile(GeneratedFile file) {
    files.add(file);
  }

  public List<GeneratedFile> getFiles() {
    return files;
  }
}
