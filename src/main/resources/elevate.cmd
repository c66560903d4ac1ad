@echo off
rem Hands all its arguments to elevate.vbs, which stands beside this file.
wscript "%~dp0elevate.vbs" %*
