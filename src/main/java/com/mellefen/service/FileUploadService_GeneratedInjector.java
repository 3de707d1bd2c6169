/*
 * Declares one method that takes a FileUploadService to inject its dependencies.
 */
package com.mellefen.service;

public interface FileUploadService_GeneratedInjector {
  void injectFileUploadService(FileUploadService fileUploadService);
}
