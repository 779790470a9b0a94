// Stand-in for the framework: creates the roots of a language.
package mc;

import java.io.*;
import java.util.*;

import mc.antlr.*;
import mc.ast.MCAssociation;

public abstract class DSLRootFactory<T extends DSLRoot<?>> {

  protected Map<String, MCAssociation> assocmap = new HashMap<>();

  protected IModelInfrastructureProvider provider;

  protected IErrorDelegator errorHandler;

  protected String encoding;

  public DSLRootFactory(IModelInfrastructureProvider provider, IErrorDelegator errorHandler, String encoding) {
    this.provider = provider;
    this.errorHandler = errorHandler;
    this.encoding = encoding;
  }

  public abstract T create(String filename)
      throws FileNotFoundException, RecognitionException, TokenStreamException, IOException;

  public abstract T create(Reader reader, String filename)
      throws RecognitionException, TokenStreamException, IOException;

  /** Reads the whole content, so the returned reader does not depend on the given one. */
  protected Reader setContent(Reader reader) throws IOException {
    StringWriter content = new StringWriter();
    reader.transferTo(content);
    return new StringReader(content.toString());
  }

  /** A root whose input could not be read gets no parser and cannot be processed. */
  protected void endCreate(T root) {
    if (root.getParser() == null) {
      root.setFatalError(true);
    }
  }
}
